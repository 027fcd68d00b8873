/*
 * Generic single-method function from one parameter type to one result.
 */
package pub.dsb.framework.boot.common.function;

public interface IRunner<P, R> {
    R run(P p);
}
