// Stand-in for the Kernal ID card OCR engine's document frame (the corners it found). The engine
// can't be had, so a frame stays empty.
package kernal.idcard.android;

public class Frame {
    public int ltStartX, ltStartY, rtStartX, rtStartY, lbStartX, lbStartY, rbStartX, rbStartY;
}
