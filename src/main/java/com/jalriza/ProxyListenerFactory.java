package com.jalriza;

/**
 * Produces a ProxyListener per call, bound to the given service and packageName.
 */
public interface ProxyListenerFactory {
    /**
     * Creates a listener interface that takes responsibility of returning the result.
     *
     * @param service     the service object that ultimately handle the incoming request.
     * @param packageName packageName which the listener is calling to
     * @return a ProxyListener instance
     */
    ProxyListener newProxyListener(ProxyService service, String packageName);
}
