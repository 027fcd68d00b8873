/*
 * Lets an enum find a constant by key by scanning getEnums in order.
 */
package pub.dsb.framework.boot.common.constants.enums;

public interface IEnum<T> {
    IEnum<T>[] getEnums();
    T getKey();

    @SuppressWarnings("unchecked")
    default <E extends IEnum<T>> E enumOf(T t) {
        for (IEnum<T> item : getEnums()) {
            // The first match wins, no match returns null, and a null t throws.
            if (t.equals(item.getKey())) {
                return (E) item;
            }
        }
        return null;
    }
}
