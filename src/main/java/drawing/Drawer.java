/*
 * Extends the path to (x, 0) and ignores time and signal, so traces stay flat.
 */
package drawing;

import com.google.android.material.shape.ShapePath;

public class Drawer {
    public void drawAt(float x, float time, float signal, ShapePath canvas){
        canvas.lineTo(x, 0);
    }
}
