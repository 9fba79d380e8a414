/*
 * Feeds NemoCubeView an id and three addresses made of characters that need escaping, then reads
 * the page given to loadDataWithBaseURL through Robolectric's WebView shadow. It checks that the
 * id is escaped for the HTML attribute and for single-quoted JavaScript strings, and that the
 * script loads over https.
 */
package kr.co.allavex.nemocube;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NemoCubeViewTest {

	@Test
	public void loadDataEscapesIdAndAddresses() throws Exception {
		NemoCubeView cube = new NemoCubeView(RuntimeEnvironment.getApplication());
		// The value holds a single quote, double quote, less-than, ampersand and backslash, so
		// each escape rule is exercised at once.
		String value = "a'b\"c<d&e\\f";
		cube.setCubeId(value);
		cube.setLeftUrl(value + 1);
		cube.setTopUrl(value + 2);
		cube.setRightUrl(value + 3);
		cube.loadData();
		String data = shadowOf(cube).getLastLoadDataWithBaseURL().data;
		// Expected JavaScript form: single quote and backslash get a backslash prefix, less-than
		// becomes \x3c, while double quote and ampersand stay as they are.
		String js = "a\\'b\"c\\x3cd&e\\\\f";
		// In the attribute, double quote, less-than and ampersand become entities, while single
		// quote and backslash pass through.
		assertTrue(data.contains("<div id=\"a'b&quot;c&lt;d&amp;e\\f\""));
		assertTrue(data.contains("$('#" + js + "')"));
		assertTrue(data.contains("{url:'" + js + "1', top_url:'" + js + "2', right_url:'" + js + "3',"));
		assertTrue(data.contains("<script src=\"https://www.cubevendor.example/js/nemocube.jquery.min.js\">"));
		assertFalse(data.contains("\"http:"));
	}
}
