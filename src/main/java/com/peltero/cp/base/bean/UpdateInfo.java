package com.peltero.cp.base.bean;

/**
 * The version check's reply: a newer app version when there is one, and the page config's
 * version.
 */
public class UpdateInfo {
    /**
     * Null when there is no newer version.
     */
    private AppVersionInfo appVersionInfo;
    /**
     * Either level may be null, so getPageConfigVersionId checks each one.
     */
    private PageConfigVersion pageConfigInfo;

    public AppVersionInfo getAppVersionInfo() {
        return appVersionInfo;
    }

    public PageConfigVersion getPageConfigInfo() {
        return pageConfigInfo;
    }

    public static class AppVersionInfo {
        private String versionName;
        private String description;
        /**
         * The package that the update prompt's download fetches.
         */
        private String downloadUrl;

        public String getVersionName() {
            return versionName;
        }

        public String getDescription() {
            return description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }

    public static class PageConfigVersion {
        private String versionId;

        public String getVersionId() {
            return versionId;
        }

        /**
         * A title-bar item a web page asks for: its text or icon, and the route it opens.
         */
        public static class MeBean {
            private String target;
            private WebAddress address;
            private String icon;
            private String title;

            public String getTarget() {
                return target;
            }

            public WebAddress getAddress() {
                return address;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
