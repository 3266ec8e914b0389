/*
 * Checks that JsonUtils.fromJsonList turns a JSON array into a list of the given bean class.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

import app.api.response.WordResult;

public class JsonUtilsTest {

    @Test
    public void aListOfObjectsIsReadAsTheGivenClass() {
        // The element class is passed explicitly because the list's generic type is not available
        // at runtime.
        List<WordResult> words = JsonUtils.fromJsonList("[{\"words\":\"张三\"},{\"words\":\"110101\"}]", WordResult.class);
        assertEquals(2, words.size());
        assertEquals("110101", words.get(1).getWords());
    }
}
