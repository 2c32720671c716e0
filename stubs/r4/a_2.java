// Stands in for Play services' provider installer holder (R8 name): a is the shared availability checker.
package r4;

import N3.e_2;

public class a_2 {
    public static final e_2 a = new e_2();
}
