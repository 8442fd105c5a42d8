/*
 * Checks FormUtils conversions both ways and its handling of empty input.
 */
package cn.com.dalrerio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * @Description: form 表单串与 map 的转换
 */
public class FormUtilsTest {

	@Test
	public void mapToFormAndBack() {
		Map<String, String> map = new LinkedHashMap<>();
		map.put("b", "2");
		map.put("a", "1");
		map.put("c", "");
		map.put("d", null);
		assertEquals("a=1&b=2", FormUtils.MapConvertform(map, true));
		// true sorts by key, false keeps map order; empty and null values are left out either way.
		assertEquals("b=2&a=1", FormUtils.MapConvertform(map, false));

		Map<String, String> expected = new HashMap<>();
		expected.put("a", "1=1");
		expected.put("b", "");
		expected.put("c", "");
		// Splits at the first =, skips the empty segment between && and gives a key without = an
		// empty value.
		assertEquals(expected, FormUtils.formConvertMap("a=1=1&&b=&c"));
	}

	@Test
	public void emptyDataIsRefused() {
		try {
			FormUtils.formConvertMap(" ");
			fail();
		} catch (RuntimeException e) {
			assertEquals("form.data.is.not.empty", e.getMessage());
		}
		try {
			FormUtils.MapConvertform(new HashMap<>(), true);
			fail();
		} catch (RuntimeException e) {
			assertEquals("map数据异常", e.getMessage());
		}
		Map<String, String> blank = new HashMap<>();
		blank.put("a", " ");
		// A map whose only value is blank gives an empty string, while an empty map throws.
		assertEquals("", FormUtils.MapConvertform(blank, true));
	}
}
