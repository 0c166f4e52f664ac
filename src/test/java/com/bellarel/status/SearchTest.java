package com.bellarel.status;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnActivity.MessageListPage;
import com.bellarel.status.RnActivity.SearchCatagory;
import com.bellarel.status.RnActivity.SearchLangwase;
import com.bellarel.status.RnDb.RnEnt.RxEntCatagory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {
    private static void search(android.app.Activity on, String text) {
        ((EditText) on.findViewById(R.id.searchFild)).setText(text);
    }

    @Test
    public void aLanguageFoundBySearchOpensItsCategoriesAndACategoryItsMessages() {
        Deshbord d = installed("indi");
        d.findViewById(R.id.allLangwaseButtonTwo).performClick();
        SearchLangwase languages = next(d, SearchLangwase.class);
        assertEquals(3, count(languages, R.id.listarea));
        search(languages, "HIN");
        assertEquals(1, count(languages, R.id.listarea));
        tap(languages, R.id.listarea, 0);

        SearchCatagory categories = next(languages, SearchCatagory.class);
        assertEquals(2, count(categories, R.id.listarea));
        search(categories, "dos");
        assertEquals(1, count(categories, R.id.listarea));
        assertEquals("Dosti", ((RxEntCatagory) ((ListView) categories.findViewById(R.id.listarea)).getAdapter().getItem(0)).CatagoryName);
        tap(categories, R.id.listarea, 0);
        Intent list = nextIntent(categories);
        assertEquals(MessageListPage.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("LangwaseId", 0));
        assertEquals(2, list.getIntExtra("CatagoryId", 0));
    }

    @Test
    public void clearingASearchBringsBackEveryRow() {
        Deshbord d = installed("indi");
        d.findViewById(R.id.catagoryButtonOne).performClick();
        SearchCatagory categories = next(d, SearchCatagory.class);
        search(categories, "f");
        assertEquals(2, count(categories, R.id.listarea));
        search(categories, "fu");
        assertEquals(1, count(categories, R.id.listarea));
        search(categories, "");
        assertEquals(3, count(categories, R.id.listarea));
    }

    @Test
    public void searchCategoryWithoutALanguageGoesBack() {
        SearchCatagory categories = Robolectric.buildActivity(SearchCatagory.class,
                new Intent().putExtra("Other", 1)).setup().get();
        assertEquals(true, categories.isFinishing());
    }
}
