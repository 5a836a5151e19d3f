package drawing;

public class Drawer {
    public void drawAt(float x, float time, float signal, Canvas canvas){
        // The line always goes to y = 0, whatever time and signal are.
        canvas.lineTo(x, 0);
    }
}
