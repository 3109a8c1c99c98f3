// Stand-in for the Firebase datatransport runtime's transport context (shrunk name; not served):
// a backend name, a priority and extras, made through its builder.
package A4;

import K4.a_2;

public class l_2 {
    public final String backendName;
    public final a_2 priority;
    public final byte[] extras;

    l_2(String backendName, a_2 priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private String backendName;
        public a_2 f;
        public byte[] d;

        public Builder m(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public l_2 d() {
            return new l_2(backendName, f, d);
        }
    }
}
