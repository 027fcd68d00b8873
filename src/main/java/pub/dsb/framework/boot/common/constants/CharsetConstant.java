/*
 * Holds the default charset name, which SecurityConstant uses as its fallback.
 */
package pub.dsb.framework.boot.common.constants;

public class CharsetConstant {
    private CharsetConstant() {}
    public static String UTF_8 = "UTF-8";
}
