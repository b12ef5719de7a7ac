/*
 * Returns suggestion strings for SearchView's input, as a non-null list.
 */
package com.syronix.mobile.widget.search;

import java.util.List;

public interface SuggestionProvider {

    List<String> getSuggestions(String input);
}
