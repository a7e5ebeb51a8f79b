// Stand-in for the HttpModel network-diagnosis library (fairy.easy.httpmodel, not served): the
// kinds of check a diagnosis runs.
package fairy.easy.httpmodel.resource;

public enum HttpType {
    NET, PING, TRACE_ROUTE
}
