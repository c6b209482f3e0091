// Stand-in for AndEngine's TMX properties (map object and object group): a name and a value.
package org.andengine.extension.tmx;

public class TMXProperty {
	private final String mName, mValue;

	public TMXProperty(final String pName, final String pValue) {
		this.mName = pName;
		this.mValue = pValue;
	}

	public String getName() {
		return this.mName;
	}

	public String getValue() {
		return this.mValue;
	}
}
