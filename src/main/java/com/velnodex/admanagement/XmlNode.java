/*
 * Represents one parsed XML element as a name, an attribute map, text and child nodes, and renders
 * itself and its subtree back to indented XML text through toString.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class XmlNode {

    public final ArrayList<XmlNode> children = new ArrayList<>();
    public final String name;
    public final HashMap<String, String> attributes;

    /**
     * Empty text, not null, marks a node with no text; toString relies on this because it calls
     * text.equals.
     */
    public String text = "";

    public XmlNode(final HashMap<String, String> attributes, final String name) {
        this.name = name;
        // The attributes are copied, so later changes to the caller's map do not reach this node;
        // HashMap iteration means toString may list them in any order.
        this.attributes = new HashMap<>(attributes);
    }

    @Override
    public String toString() {

        StringBuilder xml = new StringBuilder("<");

        xml.append(name);

        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            xml.append(" ").append(entry.getKey()).append("=\"").append(entry.getValue()).append("\"");
        }

        // Self-closing when there is neither text nor child elements
        if (children.isEmpty() && text.equals("")) {
            xml.append("/>");
        } else {
            xml.append(">");

            // Inner value
            if (!text.equals("")) {
                xml.append(text);
            }

            // Inner child elements
            for (XmlNode child : children) {
                // Each child is rendered recursively, prefixed with a newline and passed through
                // CustomStringBuilder.indent before appending.
                StringBuilder t = new StringBuilder();
                t.append("\n").append(child);
                xml.append(CustomStringBuilder.indent(t.toString()));
            }
            // Only a node with text and no children closes on the same line, e.g. name "a" with
            // text "x" gives <a>x</a>; otherwise the closing tag starts a new line.
            if (text.equals("") || !children.isEmpty()) {
                String closingTag = "\n</" + name + '>';
                xml.append(closingTag.replace("\n    ", "\n"));
            } else {
                xml.append("</").append(name).append('>');
            }
        }

        return xml.toString();
    }
}
