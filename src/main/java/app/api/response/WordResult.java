/*
 * Holds one words string and serves as the element type of OcrResult's words_result list.
 */
package app.api.response;

public class WordResult {
    public String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
