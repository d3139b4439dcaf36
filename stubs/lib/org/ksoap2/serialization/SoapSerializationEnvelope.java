// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope (not available here): writes the
// outgoing SOAP 1.0/1.1 envelope and reads the reply's body into a SoapObject; only the members the app calls.
package org.ksoap2.serialization;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyOut;
	public Object bodyIn;
	public boolean dotNet;
	public String encodingStyle;

	/** The envelope is always SOAP 1.0/1.1 (the version the app passes, 100). */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The first property of the reply's body element, or null when it has none. */
	public Object getResponse() {
		SoapObject in = (SoapObject) bodyIn;
		return in == null || in.values.isEmpty() ? null : in.values.get(0);
	}

	/** The request document (used by HttpTransportSE). */
	public String toXml() {
		SoapObject out = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<v:Envelope xmlns:v=\"").append(ENV).append('"');
		if (encodingStyle != null) {
			sb.append(" v:encodingStyle=\"").append(escape(encodingStyle)).append('"');
		}
		sb.append("><v:Header /><v:Body>");
		String prefix = dotNet ? "" : "n0:";
		sb.append('<').append(prefix).append(out.name)
				.append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(out.namespace)).append("\">");
		for (int i = 0; i < out.names.size(); i++) {
			String name = out.names.get(i);
			sb.append('<').append(prefix).append(name).append('>')
					.append(escape(String.valueOf(out.values.get(i))))
					.append("</").append(prefix).append(name).append('>');
		}
		sb.append("</").append(prefix).append(out.name).append("></v:Body></v:Envelope>");
		return sb.toString();
	}

	/**
	 * Reads a reply document: bodyIn becomes the first element in Body, its child elements the properties (text, or
	 * a nested SoapObject when they have elements of their own). A Fault is thrown as an exception.
	 */
	public void parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
		Element body = firstChild(envelope, "Body");
		Element response = body == null ? null : firstChild(body, null);
		if (response == null) {
			throw new Exception("no SOAP body");
		}
		if ("Fault".equals(response.getLocalName())) {
			throw new Exception("SOAP fault: " + response.getTextContent());
		}
		bodyIn = read(response);
	}

	private static SoapObject read(Element element) {
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element child = (Element) n;
				// Leaf properties are plain Strings here, where ksoap2 gives SoapPrimitive
				// objects; code that uses toString() sees the same text.
				object.addProperty(child.getLocalName(),
						firstChild(child, null) != null ? read(child) : child.getTextContent());
			}
		}
		return object;
	}

	private static Element firstChild(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
