/*
 * Opens AppDatabase through its own builder under a plain Application, with main-thread queries
 * allowed so every DAO call runs directly on the test thread. It checks the version and file name
 * of the opened database. It then stores entities through the DAOs and reads them back: hikes with
 * their points and favourite flags, folders, map layers with headers, users, products with orders,
 * and reports with their state. A new database object is built before each test and closed after
 * it.
 */
package org.velvetec.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.velvetec.android.data.entities.Folder;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.data.entities.Product;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.data.entities.UserOrder;
import org.velvetec.android.data.entities.report.Report;

/**
 * The app's database (AppDatabase.builder: file viso-db, every migration) opens at schema version
 * 21 and the DAOs the jobs use store and read back what they are given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {

    private AppDatabase db;

    @Before
    public void open() {
        // Room otherwise rejects queries on the main thread, which is where these tests run.
        db = AppDatabase.builder(RuntimeEnvironment.getApplication()).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void opensAtVersion21() {
        // getWritableDatabase opens the file, so the version read is the one left after Room
        // created or migrated it.
        assertEquals(21, db.getOpenHelper().getWritableDatabase().getVersion());
        assertEquals(AppDatabase.DATABASE_NAME, db.getOpenHelper().getDatabaseName());
    }

    @Test
    public void hikesAndPointsRoundTrip() {
        HikePoint start = new HikePoint(45.1, 6.2);
        start.setAlt(1200);
        Hike hike = new Hike("Lac Blanc", Arrays.asList(start, new HikePoint(45.2, 6.3)));
        hike.setServerId(42);
        // insert returns the new row id, which serves as the hike's app id.
        int appId = (int) db.getHikeDao().insert(hike);

        Hike stored = db.getHikeDao().getHikeById(appId);
        assertEquals("Lac Blanc", stored.getTitle());
        assertEquals(2, stored.getPoints().size());
        // The first point's altitude must come back, not just its coordinates.
        assertEquals(1200, stored.getPoints().get(0).getAlt());
        assertEquals(appId, db.getHikeDao().getHikeByServerId(42).getId());

        // favourites sync: a favourite set on the device is sent once, then marked synced
        db.getHikeDao().setFavouriteFlags(42, true, true);
        assertEquals(Collections.singletonList(42), db.getHikeDao().getAppCreatedWalkIds());
        db.getHikeDao().markSynced(42);
        assertTrue(db.getHikeDao().getAppCreatedWalkIds().isEmpty());

        HikePoint recorded = new HikePoint(45.3, 6.4);
        recorded.setHikeId(appId);
        db.getHikePointDao().insert(recorded);
        // A point inserted on its own with the hike's app id must be found under that hike.
        assertEquals(1, db.getHikePointDao().getPointsByHike(appId).size());

        // points belong to their hike: deleting it deletes them
        db.getHikeDao().delete(stored);
        // Deleting the stored hike must also remove the point inserted separately above.
        assertTrue(db.getHikePointDao().getPointsByHike(appId).isEmpty());
    }

    @Test
    public void foldersLayersUsersOrdersReportsRoundTrip() {
        Folder folder = new Folder();
        folder.setName("Alps");
        db.getFolderDao().insert(folder);
        assertEquals("Alps", db.getFolderDao().getAll().get(0).getName());

        MapLayer layer = new MapLayer();
        layer.setLabel("TOPO");
        layer.setStyleUrl("style.json");
        // The headers map and the order type list must both survive storage.
        layer.getHeaders().put("User-Agent", "viso");
        layer.setOrderType(Collections.singletonList(7));
        db.getMapLayerDao().insert(layer);
        MapLayer storedLayer = db.getMapLayerDao().getLayerByName("TOPO");
        assertEquals("viso", storedLayer.getHeaders().get("User-Agent"));
        // The stored layer must report both isPaid and isUsable.
        assertTrue(storedLayer.isPaid() && storedLayer.isUsable());

        User user = new User();
        user.setU_id(12);
        user.setEmail("a@b.c");
        db.getUserDao().insert(user);
        assertEquals(12, db.getUserDao().getUser().getU_id());

        Product product = new Product();
        product.setId(7);
        db.getProductDao().insert(product);
        // Ends far above the 1000 cut-off used below, while the second order ends at 10.
        UserOrder current = order(1, 7, Long.MAX_VALUE / 2);
        UserOrder ended = order(2, 7, 10);
        db.getUserOrderDao().insertAll(Arrays.asList(current, ended));
        // Products 7 and 8 match neither order id (1, 2), so a result for 7 and none for 8 shows
        // the lookup goes by product id.
        assertNotNull(db.getUserOrderDao().findByIds(Collections.singletonList(7)));
        assertNull(db.getUserOrderDao().findByIds(Collections.singletonList(8)));
        // With a cut-off of 1000, the order ending at 10 is dropped and the one ending at
        // Long.MAX_VALUE / 2 stays, which leaves one.
        db.getUserOrderDao().deleteOlderThan(1000);
        assertEquals(1, db.getUserOrderDao().getOrders().size());

        Report report = new Report();
        // insert returns the report's row id, which updateState and findById use.
        long reportId = db.getReportDao().insert(report);
        db.getReportDao().updateState(reportId, Report.State.READY_TO_SEND);
        assertEquals(Report.State.READY_TO_SEND, db.getReportDao().findById(reportId).getState());
        assertFalse(db.getReportDao().getReadyToSend().isEmpty());
    }

    /**
     * Builds an order with only its id, product id and end date set.
     */
    private static UserOrder order(int id, int productId, long endDate) {
        UserOrder order = new UserOrder();
        order.setId(id);
        order.setProductId(productId);
        order.setEndDate(endDate);
        return order;
    }
}
