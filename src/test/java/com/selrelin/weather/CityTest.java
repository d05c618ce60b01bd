/*
 * Robolectric tests of choosing a city: first-run setup through the location screen, location
 * permission granted, refused, or refused with an explanation, the saved-city list, adding by
 * province, the nine-city limit, and search. Each test subscribes an AppTest.Events to the default
 * EventBus so it can check the "data:index" strings posted, and tearDown unsubscribes it before
 * closing the screens. A screen started by the one under test is not launched automatically. The
 * test reads the recorded intent and opens it itself.
 */
package com.selrelin.weather;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.activity.LocationActivity;
import com.selrelin.weather.ui.activity.MainCityAddActivity;
import com.selrelin.weather.ui.activity.MainMyCityListActivity;
import com.selrelin.weather.ui.activity.MainSearchCityActivity;
import com.selrelin.weather.ui.activity.SelectCityActivity;
import com.selrelin.weather.util.SpDefine;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityTest {
    /**
     * JUnit creates a fresh instance for each test, so each test starts with an empty list.
     */
    private final AppTest.Events events = new AppTest.Events();

    @Before
    public void setUp() {
        AppTest.servers();
        // Registering before any screen opens means the first posted event is captured.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        AppTest.closeAll();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return AppTest.open(type, intent);
    }

    /**
     * The looper is idled first so the RecyclerView lays out its rows. Only laid-out rows have a
     * holder, which is why the province loop scrolls to each position before reading it.
     */
    private static View row(Activity activity, int recyclerId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(recyclerId);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The station code goes into city and the display name into cityname.
     */
    private static WeatherDefine.CurWeatherBean saved(String station, String name, String temp, String code) {
        WeatherDefine.CurWeatherBean bean = new WeatherDefine.CurWeatherBean();
        bean.city = station;
        bean.cityname = name;
        bean.temp = temp;
        bean.weathercode = code;
        return bean;
    }

    @Test
    public void firstRunFetchesTableAsksLocationAndOnRefusalAddsACity() {
        // With no stored city, the main screen hands off to the location screen and finishes.
        MainActivity main = open(MainActivity.class, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        LocationActivity location = open(LocationActivity.class, next);
        // The test waits for the city table to download, and its first entry maps to station
        // 101010100.
        AppTest.await(() -> SpDefine.getAllCityNumbers() != null);
        assertEquals("101010100", SpDefine.getSiteNumberByLoc(SpDefine.getAllCityNumbers().get(0)));
        ShadowActivity.PermissionsRequest request = shadowOf(location).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The denial is delivered by calling the callback directly, which makes the screen open
        // the add-city screen with location=true.
        location.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        Intent add = shadowOf(location).getNextStartedActivity();
        assertTrue(add.getBooleanExtra("location", false));
        MainCityAddActivity cityAdd = open(MainCityAddActivity.class, add);
        View hot = row(cityAdd, R.id.recycler_view, 0);
        String name = text(hot, R.id.tv_cityName);
        AppTest.click(hot.findViewById(R.id.tv_cityName));
        // Tapping a hot city makes it current, posts update_weather:0 and returns to the main
        // screen.
        assertEquals(name, SpDefine.getNowCityNumber().city);
        assertEquals(Arrays.asList("update_weather:0"), events.received);
        assertEquals(MainActivity.class.getName(), shadowOf(cityAdd).getNextStartedActivity().getComponent().getClassName());

        // Now that a city is stored, the main screen stays open.
        assertFalse(open(MainActivity.class, null).isFinishing());
    }

    /** The host has no geocoding service: this one gives every position the test's address. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * The test sets this before the screen looks up an address.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void grantingLocationOpensTheWeatherOfThePlaceAndLocatingShowsIt() {
        // This is the last known GPS position that the location screen reads.
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(39.96);
        position.setLongitude(116.30);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, position);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("海淀区");
        address.setThoroughfare("中关村街道");
        PlaceGeocoder.addresses = Arrays.asList(address);
        // This marks the agreement as accepted and runs the splash screen once.
        AppTest.startUp();

        // The main screen has no city yet, so its recorded intent leads to the location screen.
        LocationActivity location = open(LocationActivity.class, shadowOf(open(MainActivity.class, null)).getNextStartedActivity());
        AppTest.await(() -> SpDefine.getAllCityNumbers() != null);
        // The shadow grant comes before the callback so the screen's own permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        location.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(location).getNextStartedActivity().getComponent().getClassName());
        MainActivity main = open(MainActivity.class, null);
        WeatherTest.loaded(main);
        // The located place is saved as the first city with station 101010200, and its title shows
        // the thoroughfare.
        assertEquals("101010200", SpDefine.getMyCityList().get(0).city);
        assertEquals("中关村街道", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());

        // With the permission denied again, the add screen shows the first saved city's name until
        // the grant arrives. It then shows the sub-locality followed by the thoroughfare.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SpDefine.setMyCityList(new ArrayList<>(Arrays.asList(saved("101010100", "北京", "5", "d00"))));
        MainCityAddActivity cityAdd = open(MainCityAddActivity.class, null);
        AppTest.click(cityAdd.findViewById(R.id.tv_toLocation));
        assertEquals(200, shadowOf(cityAdd).getLastRequestedPermission().requestCode);
        assertEquals("当前位置:北京", ((TextView) cityAdd.findViewById(R.id.tv_address)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        cityAdd.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("当前位置:海淀区中关村街道", ((TextView) cityAdd.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void refusingOnceExplainsThenAsksAgainOrAddsByHand() {
        LocationActivity location = open(LocationActivity.class, null);
        // With the rationale flag set, a denial shows an explanation dialog, and dismissing it
        // leads to adding a city by hand.
        shadowOf(location.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        location.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授予定位权限才能获取当前位置的天气哦，点击确定继续授权",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_text)).getText().toString());
        AppTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_dis));
        assertEquals(MainCityAddActivity.class.getName(), shadowOf(location).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cityListMakesARowCurrentAndDeletesAllButTheFirst() {
        // The first saved city is the default one: only its row shows the location icon, and it
        // cannot be deleted. The code n07 shows the w_yu icon and the temperature shows as 20℃.
        SpDefine.setMyCityList(new ArrayList<>(Arrays.asList(saved("101010100", "北京", "5", "d00"), saved("101280101", "广州", "20", "n07"))));
        MainMyCityListActivity list = open(MainMyCityListActivity.class, null);
        assertEquals("北京", text(row(list, R.id.recycler_city, 0), R.id.tv_cityName));
        assertEquals("20℃", text(row(list, R.id.recycler_city, 1), R.id.tv_max));
        assertEquals(R.mipmap.w_yu, shadowOf(((android.widget.ImageView) row(list, R.id.recycler_city, 1).findViewById(R.id.iv_weather)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row(list, R.id.recycler_city, 0).findViewById(R.id.iv_location).getVisibility());
        assertEquals(View.INVISIBLE, row(list, R.id.recycler_city, 1).findViewById(R.id.iv_location).getVisibility());
        AppTest.click(row(list, R.id.recycler_city, 0).findViewById(R.id.tv_menu1));
        assertEquals("默认城市不能删除", ShadowToast.getTextOfLatestToast());
        // Deleting the second row shrinks the list to one and posts delete_weather:1.
        AppTest.click(row(list, R.id.recycler_city, 1).findViewById(R.id.tv_menu1));
        assertEquals(1, SpDefine.getMyCityList().size());
        assertEquals(Arrays.asList("delete_weather:1"), events.received);
        // Tapping a row makes that city current, posts update_weather:0 and closes the list.
        AppTest.click(row(list, R.id.recycler_city, 0).findViewById(R.id.ll_all));
        assertEquals("101010100", SpDefine.getNowCityNumber().site_number);
        assertEquals("update_weather:0", events.received.get(1));
        assertTrue(list.isFinishing());
    }

    @Test
    public void addCityByProvinceByPositionAndUpToNine() throws Exception {
        // The table is loaded from the local file so the province list fills without a download.
        SpDefine.setAllCityNumber(AppTest.cityTable());
        SpDefine.setMyCityList(new ArrayList<>(Arrays.asList(saved("101010100", "北京", "5", "d00"))));
        MainCityAddActivity cityAdd = open(MainCityAddActivity.class, null);
        assertEquals("当前位置:北京", ((TextView) cityAdd.findViewById(R.id.tv_address)).getText().toString());
        RecyclerView provinces = cityAdd.findViewById(R.id.recycler_province);
        int guangdong = -1;
        for (int i = 0; i < provinces.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view so it has a laid-out row, and the index of 广东 is
            // recorded.
            provinces.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (text(row(cityAdd, R.id.recycler_province, i), R.id.tv_cityName).equals("广东")) {
                guangdong = i;
            }
        }
        AppTest.click(row(cityAdd, R.id.recycler_province, guangdong).findViewById(R.id.tv_cityName));
        Intent select = shadowOf(cityAdd).getNextStartedActivity();
        assertEquals("广东", select.getStringExtra("provinceName"));

        SelectCityActivity cities = open(SelectCityActivity.class, select);
        // The table has four 广东 cities, and 深圳 is the third.
        assertEquals(4, ((RecyclerView) cities.findViewById(R.id.recycler_city)).getAdapter().getItemCount());
        assertEquals("深圳", text(row(cities, R.id.recycler_city, 2), R.id.tv_cityName));
        AppTest.click(row(cities, R.id.recycler_city, 2).findViewById(R.id.tv_cityName));
        assertEquals("101280601", SpDefine.getNowCityNumber().site_number);
        // Picking a city returns result code 3. Tapping the current-position row on the add screen
        // restores the first saved city and returns code 2.
        assertEquals(3, shadowOf(cities).getResultCode());
        assertEquals(Arrays.asList("update_weather:0"), events.received);
        AppTest.click(cityAdd.findViewById(R.id.ll_address));
        assertEquals("101010100", SpDefine.getNowCityNumber().site_number);
        assertEquals(2, shadowOf(cityAdd).getResultCode());

        List<WeatherDefine.CurWeatherBean> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // The codes run from 101000000 to 101000008, filling the nine-city limit.
            nine.add(saved("10100000" + i, "城" + i, "1", "d01"));
        }
        SpDefine.setMyCityList(nine);
        CityNumberBean before = SpDefine.getNowCityNumber();
        MainCityAddActivity full = open(MainCityAddActivity.class, null);
        AppTest.click(row(full, R.id.recycler_view, 0).findViewById(R.id.tv_cityName));
        // At the limit, a tap shows the toast and leaves the current city unchanged.
        assertEquals("只能添加9个城市", ShadowToast.getTextOfLatestToast());
        assertEquals(before.site_number, SpDefine.getNowCityNumber().site_number);
    }

    @Test
    public void searchFiltersColoursAndReturnsTheStation() throws Exception {
        SpDefine.setAllCityNumber(AppTest.cityTable());
        MainCityAddActivity cityAdd = open(MainCityAddActivity.class, null);
        AppTest.click(cityAdd.findViewById(R.id.tv_search));
        Intent searchIntent = shadowOf(cityAdd).getNextStartedActivity();
        MainSearchCityActivity search = open(MainSearchCityActivity.class, searchIntent);
        ((EditText) search.findViewById(R.id.et_search)).setText("州");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = search.findViewById(R.id.recycler_city);
        assertEquals(9, results.getAdapter().getItemCount());
        TextView first = row(search, R.id.recycler_city, 0).findViewById(R.id.tv_cityName);
        assertEquals("兰州-兰州-甘肃", first.getText().toString());
        assertTrue(((Spanned) first.getText()).getSpans(0, first.length(), ForegroundColorSpan.class).length > 0);
        AppTest.click(first);
        // Tapping a result returns code 2 with the station in the cityCode extra.
        assertEquals(2, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("101160101", result.getStringExtra("cityCode"));

        // Passing the result back to the add screen makes that station current.
        shadowOf(cityAdd).receiveResult(searchIntent, 2, result);
        assertEquals("101160101", SpDefine.getNowCityNumber().site_number);
        MainCityAddActivity again = open(MainCityAddActivity.class, null);
        AppTest.click(again.findViewById(R.id.tv_search));
        // An empty cityCode makes the screen ask the user to pick a district or county.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), 2, new Intent().putExtra("cityCode", ""));
        assertEquals("请选择市区或者县城", ShadowToast.getTextOfLatestToast());
    }
}
