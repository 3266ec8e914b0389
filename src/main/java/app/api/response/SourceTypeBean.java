/*
 * Holds the source and type lists returned by getOptionTypes.
 */
package app.api.response;

import com.pritevio.union.http.response.SourceDTO;
import com.pritevio.union.http.response.TypeDTO;

import java.util.List;

public class SourceTypeBean {
    public List<SourceDTO> source;
    public List<TypeDTO> type;
}
