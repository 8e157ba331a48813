import com.briviza.query.Axis;
import com.briviza.query.NodeIdentification;
import com.briviza.query.PathStep;
import com.briviza.query.XMLQueryException;
import com.briviza.query.context.NodeIdentificationRestriction;
import com.briviza.query.context.PathContext;
import com.briviza.query.context.Restriction;
import com.briviza.query.util.OrderedIterator;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Plays the part of the XML engine that uses the library, for one query: the
 * elements named TARGET on AXIS from the elements named REFERENCE.
 * <p/>Run as: java -cp target/classes example/Example.java FILE AXIS REFERENCE TARGET
 */
public final class Example {

    /** An element's identification: its number in document order and its parent's identification. */
    static final class ElementIdentification extends NodeIdentification {

        /** The parent element's identification, null for the document element. */
        private final ElementIdentification mParent;

        /** The element's path from the document element, e.g. /catalog/section/title. */
        private final String mPath;

        /** The element's name. */
        private final String mName;

        ElementIdentification(final long aNumber, final ElementIdentification aParent, final String aName) {
            super(aNumber);
            mParent = aParent;
            mName = aName;
            mPath = (aParent == null ? "" : aParent.mPath) + "/" + aName;
        }

        @Override
        public int compareTo(final NodeIdentification aOther) {
            return Long.compare(getIdentifier(), aOther.getIdentifier());
        }

        @Override
        public boolean equals(final Object aObj) {
            return aObj instanceof ElementIdentification && ((ElementIdentification) aObj).getIdentifier() == getIdentifier();
        }

        @Override
        public int hashCode() {
            return Long.hashCode(getIdentifier() * 0x9E3779B97F4A7C15L);
        }

        @Override
        public NodeIdentification getTopAncestor() {
            return mParent == null ? this : mParent.getTopAncestor();
        }

        @Override
        public boolean isDescendantOf(final NodeIdentification aOther) {
            return mParent != null && (mParent.equals(aOther) || mParent.isDescendantOf(aOther));
        }

        @Override
        public boolean isChildOf(final NodeIdentification aOther) {
            return mParent != null && mParent.equals(aOther);
        }
    }

    /** Numbers the element and the elements below it in document order, and adds them to the list. */
    private static void number(final Element aElement, final ElementIdentification aParent, final List<ElementIdentification> aElements) {
        final ElementIdentification iElement = new ElementIdentification(aElements.size(), aParent, aElement.getTagName());
        aElements.add(iElement);
        for (Node iChild = aElement.getFirstChild(); iChild != null; iChild = iChild.getNextSibling()) {
            if (iChild instanceof Element) {
                number((Element) iChild, iElement, aElements);
            }
        }
    }

    /** The identifications of the elements named aName ("*" for any element), in document order. */
    private static OrderedIterator<NodeIdentification> named(final List<ElementIdentification> aElements, final String aName) {
        final List<NodeIdentification> iNamed = new ArrayList<NodeIdentification>();
        for (ElementIdentification iElement : aElements) {
            if ("*".equals(aName) || iElement.mName.equals(aName)) {
                iNamed.add(iElement);
            }
        }
        final Iterator<NodeIdentification> iIterator = iNamed.iterator();
        return new OrderedIterator<NodeIdentification>() {
            @Override
            public boolean hasNext() {
                return iIterator.hasNext();
            }

            @Override
            public NodeIdentification next() {
                return iIterator.next();
            }
        };
    }

    /**
     * Prints the number and path of each element that the query selects.
     * @param aArgs FILE AXIS REFERENCE TARGET.
     * @throws Exception If the file cannot be read or parsed.
     */
    public static void main(final String[] aArgs) throws Exception {
        Axis iAxis = null;
        try {
            iAxis = aArgs.length < 4 ? null : Axis.valueOf(aArgs[1].toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            // an unknown axis: the usage below
        }
        if (iAxis == null) {
            System.err.println("usage: java -cp target/classes example/Example.java FILE AXIS REFERENCE TARGET");
            System.exit(2);
        }
        final List<ElementIdentification> iElements = new ArrayList<ElementIdentification>();
        number(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(aArgs[0])).getDocumentElement(), null, iElements);
        try {
            final PathStep iStep = new PathStep(iAxis, "*", aArgs[3]);
            final PathContext iContext = new PathContext(List.of(iStep));
            iContext.getRestrictions().add(new NodeIdentificationRestriction(iAxis, named(iElements, aArgs[2])));
            Iterator<NodeIdentification> iResult = named(iElements, iStep.getLocalName());
            for (Restriction iRestriction : iContext.getRestrictions()) {
                iResult = iRestriction.apply(iResult);
            }
            while (iResult.hasNext()) {
                final ElementIdentification iElement = (ElementIdentification) iResult.next();
                System.out.println(iElement.getIdentifier() + " " + iElement.mPath);
            }
        } catch (XMLQueryException e) {
            System.err.println("error: " + e.getMessage());
            System.exit(1);
        }
    }
}
