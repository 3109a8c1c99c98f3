// Stand-in for a library's value part (shrunk name; not served), passed whole into z2.p_2.
package z2;

public class m_2 {
}
