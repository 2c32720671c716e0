// Stands in for Media3's Player (R8 name): a is the current period's index.
package Y0;

public interface L_2 {
    int a();
}
