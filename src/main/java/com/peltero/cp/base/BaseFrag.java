package com.peltero.cp.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.utils.StringUtil;

/**
 * Base of the tab pages: the host context once attached, and routing with the app's slide
 * transition.
 */
public class BaseFrag extends Fragment {
    /**
     * Null until onAttach runs; getPathImage checks for it.
     */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path).withTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public Object navigation(Postcard postcard) {
        // getActivity() is null before attach and after detach, so routing is meant for an
        // attached fragment.
        return postcard.navigation(getActivity());
    }

    public Object navigation(String path) {
        return navigation(build(path));
    }

    /**
     * The drawable of a local image name, 0 when there is none (the name is then a URL).
     */
    public int getPathImage(String name) {
        if (StringUtil.isEmpty(name) || mContext == null) {
            return 0;
        }
        // For example, "ic_home" gives the id of R.drawable.ic_home in this package.
        return mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
    }
}
