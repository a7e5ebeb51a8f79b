// Stand-in for WMRouter's page-table contract (not served by any registry): a generated route table
// (com.sankuai.waimai.router.generated.*UriAnno) that adds its routes to a registry.
package uri;

public interface UriRouteInit {
    void init(UriRouteRegistry registry);
}
