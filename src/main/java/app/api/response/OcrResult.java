/*
 * Holds a list of WordResult entries with a log id, a result count and a direction value.
 */
package app.api.response;

import java.util.List;

public class OcrResult {

    /**
     * log_id is a long, unlike the int fields, so ids beyond int range still fit.
     */
    public long log_id;
    public List<WordResult> words_result;
    /**
     * words_result_num is stored apart from words_result and never recomputed here, so it can
     * differ from the list's size if either is set alone.
     */
    public int words_result_num;
    public int direction;

    public void setLogId(long log_id) {
        this.log_id = log_id;
    }

    public long getLogId() {
        return log_id;
    }

    public List<WordResult> getWordsResult() {
        return words_result;
    }

    public int getWordsResultNum() {
        return words_result_num;
    }

    public int getDirection() {
        return direction;
    }

    public void setWordsResultNum(int words_result_num) {
        this.words_result_num = words_result_num;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setWordsResult(List<WordResult> words_result) {
        this.words_result = words_result;
    }


}
