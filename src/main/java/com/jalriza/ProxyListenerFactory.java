package com.jalriza;

/**
 * Produces a ProxyListener per call, bound to the given service and packageNam.
 */
public interface ProxyListenerFactory {
    /**
     * Creates a listener interface that takes responsibility of returning the result.
     *
     * @param service    the service object that ultimately handle the incoming request.
     * @param packageNam packageName which the listener is calling to
     * @return a ProxyListener instance
     */
    ProxyListener newProxyListener(ProxyService service, String packageNam);
}
