/*
 * Tests the attribute-name and attribute-name-and-value contexts. A missing URI or a null entry
 * reads as "*", arrays whose lengths do not pair up raise XMLQueryException, and merge appends
 * another context's URIs, names and values after its own. A value is either a static string or the
 * result of a ValueRetriever, and getAttributeValues shows both kinds.
 */
package com.briviza.query.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.briviza.query.XMLQueryException;
import com.briviza.query.util.ValueRetriever;

import java.util.List;

import org.junit.jupiter.api.Test;

class AttributeContextTest {

    @Test
    void attributeNamesMatchAnyUriByDefault() throws XMLQueryException {
        // With names only, each name is paired with the any-URI "*", so two names give two "*"
        // URIs.
        final AttributeNamesContext iContext = new AttributeNamesContext(new String[] {"id", "lang"});
        assertEquals(List.of("*", "*"), iContext.getAttributeUris());
        assertEquals(List.of("id", "lang"), iContext.getAttributeNames());
    }

    @Test
    void attributeNamesTakeNullEntriesAsAnyAndNeedOneUriEachName() throws XMLQueryException {
        // Null entries in either array become "*": the first pair is urn:a with any name, the
        // second any URI with the name id.
        final AttributeNamesContext iContext = new AttributeNamesContext(new String[] {"urn:a", null},
                new String[] {null, "id"});
        assertEquals(List.of("urn:a", "*"), iContext.getAttributeUris());
        assertEquals(List.of("*", "id"), iContext.getAttributeNames());
        // One URI for two names is refused, because URIs and names are matched by position.
        assertThrows(XMLQueryException.class,
                () -> new AttributeNamesContext(new String[] {"urn:a"}, new String[] {"id", "lang"}));
    }

    @Test
    void attributeNamesAndValuesTakeStaticOrRetrievedValues() throws XMLQueryException {
        // The two-array form takes names and static values with no URIs, so its URI defaults to
        // "*", as the merged list below shows.
        final AttributeNamesAndValuesContext iStatic = new AttributeNamesAndValuesContext(
                new String[] {"id"}, new String[] {"7"});
        // The three-array form takes URIs, names and retrievers; here the retriever supplies "en"
        // as the value of lang.
        final AttributeNamesAndValuesContext iRetrieved = new AttributeNamesAndValuesContext(
                new String[] {"urn:a"}, new String[] {"lang"}, new ValueRetriever[] {() -> "en"});
        assertEquals(List.of("7"), iStatic.getAttributeValues());

        // The merged entries follow iStatic's own, so each list grows from one to two items in
        // that order.
        iStatic.merge(iRetrieved);
        assertEquals(List.of("*", "urn:a"), iStatic.getAttributeUris());
        assertEquals(List.of("id", "lang"), iStatic.getAttributeNames());
        assertEquals(List.of("7", "en"), iStatic.getAttributeValues());
    }

    @Test
    void attributeNamesAndValuesNeedOneValueEachName() {
        // One name with two values, and two names with one retriever, are both refused.
        assertThrows(XMLQueryException.class,
                () -> new AttributeNamesAndValuesContext(new String[] {"id"}, new String[] {"7", "8"}));
        assertThrows(XMLQueryException.class,
                () -> new AttributeNamesAndValuesContext(new String[] {"id", "lang"}, new ValueRetriever[] {() -> "en"}));
    }
}
