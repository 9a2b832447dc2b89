// Stand-in for the Kernal bank card OCR engine's kernel handle. The native engine can't be had:
// this keeps the settings it is given (region of interest, filters) and its init state, and
// reads nothing (see com.kernal.bankcard.BankCardRecognizer).
package kernal.bankcard.android;

public class BankCardAPI {
    private boolean initialized;
    private int[] roi = new int[4];
    private int filterInvalidCard;
    private int expiryDateFlag;

    /** 0 when the kernel is ready. */
    public int WTInitCardKernal(String devcode, int type) {
        initialized = true;
        return 0;
    }

    public void WTUnInitCardKernal() {
        initialized = false;
    }

    public String GetKernalVersion() {
        return "stand-in (no engine)";
    }

    public void WTSetROI(int[] roi, int previewWidth, int previewHeight) {
        this.roi = roi.clone();
    }

    public void SetFilterInvalidCard(int flag) {
        filterInvalidCard = flag;
    }

    public void SetExpiryDateFlag(int flag) {
        expiryDateFlag = flag;
    }
}
