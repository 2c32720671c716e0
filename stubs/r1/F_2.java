// Stands in for Android's RoutingSessionInfo, as MediaRouter caches it (R8 name).
package r1;

public class F_2 {
}
