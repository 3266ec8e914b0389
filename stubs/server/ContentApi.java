// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// Administrator-made content from the seed: the home page configuration, article lists and the
// app start data (version list, notice). The HTML pages are in Pages.
package server;

import java.util.Comparator;

final class ContentApi {
    private final Store store;

    ContentApi(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.add("api/portal/index/index", false, r -> store.seed.index);
        s.add("api/portal/articles", false, this::articles);
        s.add("api/publics/index/appInit", false, r -> store.seed.app_init);
    }

    /** Articles of one category (all when category_id is empty): top ones first, then newest; limit default 10. */
    private Object articles(Request r) {
        String category = r.p("category_id");
        if (!category.isEmpty() && store.seed.categories.stream().noneMatch(c -> String.valueOf(c.id()).equals(category)))
            throw Request.fail("分类不存在");
        int limit = r.intOr("limit", 10);
        if (limit < 1) throw Request.fail("limit 必须大于0");
        return store.seed.articles.stream()
                .filter(p -> category.isEmpty() || p.category_id.equals(category))
                .sorted(Comparator.comparingInt((Beans.Post p) -> p.is_top).reversed()
                        .thenComparing(Comparator.comparingLong((Beans.Post p) -> Long.parseLong(p.published_time)).reversed()))
                .limit(limit).toList();
    }
}
