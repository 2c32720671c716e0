// Stands in for Play services' GoogleApiAvailabilityLight (R8 name).
package N3;

public class e_2 {
}
