// Stand-in for WMRouter's regex-table contract (not served by any registry): a generated regex
// table (com.sankuai.waimai.router.generated.*RegexAnno) that adds its patterns to a registry.
package regex;

public interface RegexRouteInit {
    void init(RegexRouteRegistry registry);
}
