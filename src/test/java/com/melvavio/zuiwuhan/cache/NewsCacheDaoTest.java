/*
 * Exercises NewsCacheDao on the test Application's storage. News and banner rows are grouped by a
 * type string, which counts, queries and deletes filter on. Read marks match only on id and type
 * together. Values go in as strings and come back as ints on the model objects.
 */
package com.melvavio.zuiwuhan.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvavio.zuiwuhan.model.Banner;
import com.melvavio.zuiwuhan.model.NewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsCacheDaoTest {

    /**
     * Robolectric gives each test a new Application, so every test's DAO starts from empty
     * storage.
     */
    private final NewsCacheDao dao = new NewsCacheDao(RuntimeEnvironment.getApplication());

    @Test
    public void newsAreStoredQueriedCountedAndReplacedByType() {
        // Arguments are id, type, cover, title, thumbnail, count and data format, in the order the
        // assertions below read them back. Two rows have type 3.
        dao.insertNews("12", "3", "/f/12.html", "标题12", "/t/12.jpg", "4", "1");
        dao.insertNews("9", "3", "/f/9.html", "标题9", "/t/9.jpg", "0", "0");
        dao.insertNews("5", "1", "/f/5.html", "标题5", "/t/5.jpg", "2", "0");
        assertEquals(2, dao.countNews("3"));
        List<NewsItem> news = dao.queryNews("3");
        assertEquals(2, news.size());
        NewsItem first = news.get(0);
        assertEquals(12, first.getId());
        assertEquals("标题12", first.getTitle());
        assertEquals("/t/12.jpg", first.getThumbpath());
        assertEquals("/f/12.html", first.getCover());
        assertEquals(4, first.getCount());
        assertEquals(1, first.getDataformat());

        dao.deleteNews("3");
        assertEquals(0, dao.countNews("3"));
        // A type with no rows makes queryNews return null rather than an empty list, so callers
        // must check for null.
        assertNull(dao.queryNews("3"));
        assertEquals(1, dao.countNews("1"));
    }

    @Test
    public void bannersAreStoredQueriedCountedAndReplacedByType() {
        dao.insertBanner("7", "2", "/b/7.jpg", "横幅7");
        assertEquals(1, dao.countBanners("2"));
        Banner banner = dao.queryBanners("2").get(0);
        assertEquals(7, banner.getId());
        assertEquals(2, banner.getCid());
        assertEquals("/b/7.jpg", banner.getFilepath());
        assertEquals("横幅7", banner.getTitle());
        assertNull(dao.queryBanners("4"));
        dao.deleteBanners("2");
        assertEquals(0, dao.countBanners("2"));
    }

    @Test
    public void readMarksAreKeptPerIdAndType() {
        assertFalse(dao.isRead("12", "0"));
        dao.insertReadRecord("12", "0");
        assertTrue(dao.isRead("12", "0"));
        assertFalse(dao.isRead("12", "1"));
    }
}
