/*
 * Holds one country as four immutable public fields (German name, English name, code and an
 * integer flag value) and compares instances by value. germanSpeaking is computed once in the
 * constructor from the code and is not part of equality, hashing or toString.
 */
package countries;


public final class Country {
	public final String deName;
	public final String enName;
	public final String code;
	public final int flag;
	public final boolean germanSpeaking;

	public Country(int i_flag, String deName, String enName, String code) {
		this.deName = deName;
		this.enName = enName;
		this.code = code;
		this.flag = i_flag;
		// True only for the exact lowercase codes "de", "at" and "ch". A null code throws
		// NullPointerException here.
		this.germanSpeaking = code.equals("de") || code.equals("at") || code.equals("ch");
	}

	/**
	 * Compares deName, enName, code, then flag. It leaves out germanSpeaking because that follows
	 * from code.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Country)) {
			return false;
		}
		Country o = (Country) other;
		String o_deName = o.deName;
		if (!this.deName.equals(o_deName)) {
			return false;
		}
		String o_enName = o.enName;
		if (!this.enName.equals(o_enName)) {
			return false;
		}
		String o_code = o.code;
		if (!this.code.equals(o_code)) {
			return false;
		}
		int o_flag = o.flag;
		return this.flag == o_flag;
	}

	/**
	 * Computes ((deName·31 + enName)·31 + code)·31 + flag over the string hashes, with int
	 * overflow wrapping. Integer.hashCode of flag is flag itself.
	 */
	@Override
	public final int hashCode() {
		int hashCode = deName.hashCode() * 31;
		int hashCode2 = (this.enName.hashCode() + hashCode) * 31;
		int hashCode3 = (this.code.hashCode() + hashCode2) * 31;
		Integer p1 = Integer.valueOf(this.flag);
		return hashCode3 + p1.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder descriptionBuilder = new StringBuilder("Country(deName=");
		descriptionBuilder.append(deName);
		descriptionBuilder.append(", enName=");
		descriptionBuilder.append(enName);
		descriptionBuilder.append(", code=");
		descriptionBuilder.append(code);
		descriptionBuilder.append(", flag=");
		descriptionBuilder.append(flag);
		descriptionBuilder.append(")");
		return descriptionBuilder.toString();
	}

	public static final class Companion {
	}
}
