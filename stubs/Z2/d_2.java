// Stand-in for Google Maps' OnMapReadyCallback (not served), under the app's obfuscated name:
// a(map) is onMapReady.
package Z2;

public interface d_2 {
    void a(b_2 map);
}
