// Stand-in for DT Exchange's error codes (shrunk name; not served): only the code its callers name.
package H3;

public enum b_2 {
    ONE_DT_GENERAL_ERROR
}
