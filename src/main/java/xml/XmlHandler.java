/*
 * Holds the AttributeName enum, whose lookup compares a name case-insensitively against every
 * constant and falls back to UNKNOWN.
 */
package xml;

/** SAX handler helpers of the ad markup parser; AttributeName names the attributes it reads. */
public final class XmlHandler {
    private XmlHandler() {
    }

    /** Attribute names the parser knows; any other name is UNKNOWN. */
    public enum AttributeName {
        UNKNOWN;

        /**
         * A null name matches no constant, because equalsIgnoreCase(null) is false, so it also
         * returns UNKNOWN.
         */
        public static AttributeName fromName(String name) {
            for (AttributeName value : values()) {
                if (value.name().equalsIgnoreCase(name)) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }
}
