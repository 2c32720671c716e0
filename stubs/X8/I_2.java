// Stands in for Okio's Timeout (R8 name); the sink it is given to never times out.
package X8;

public class I_2 {
}
