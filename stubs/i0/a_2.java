// Stands in for CameraX's VideoMimeInfo (R8 name): the mime type (a) and the profile matching it, if any (c).
package i0;

public class a_2 {
    public final String a;
    public final M.i_2 c;

    public a_2(String a, M.i_2 c) {
        this.a = a;
        this.c = c;
    }
}
