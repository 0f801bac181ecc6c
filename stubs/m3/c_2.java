// Stand-in for the ads initialisation listener (obfuscated as c_2).
package m3;

public interface c_2 {
    void a();
}
