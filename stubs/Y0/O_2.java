// Stands in for Media3's Timeline.Period (R8 name).
package Y0;

public class O_2 {
}
