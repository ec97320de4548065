/* Stand-in for the app's server (not available), part of stubserver: one server method
 * ("Category.method", the handler name of a JsonRequest). Written from the app's protocol classes. */
package stubserver;

/**
 * One handler of the /interface endpoint. It reads the request through {@link Call} and the
 * store, does the work and returns the reply.
 */
public interface Handler {
    Reply handle(Call call) throws Exception;
}
