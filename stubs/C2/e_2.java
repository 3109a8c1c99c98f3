// Stand-in for a library's value part (shrunk name; not served), passed whole into z2.p_2.
package C2;

public class e_2 {
}
