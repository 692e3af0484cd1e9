/*
 * Builds a fixed table of countries: each call to allCountries constructs one new Country per
 * entry and returns them as a Kotlin List in the order written. Each entry passes its integer flag
 * value, German name, English name and two-letter lowercase code to the Country constructor, which
 * derives germanSpeaking from the code. The codes all differ, so no two entries are equal under
 * Country.equals, and a set built from the list keeps every element. Only the entries with codes
 * "at", "ch" and "de" come out with germanSpeaking true.
 */
package countries;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Has no fields and one static method, so it keeps no state between calls and can be used without
 * creating an instance.
 */
public final class CountryList {
    /**
     * Returns 234 Country values, one per distinct code from "ad" to "zw". Their flag values are
     * distinct as well, covering 2131165399 to 2131165632 with no gaps, since that range holds
     * exactly 234 integers. Each call allocates all 234 objects again. Two calls therefore return
     * lists whose elements are pairwise equal and hash alike, but are not the same instances, so
     * identity comparisons across calls fail. For example, looking up code "ch" gives the entry
     * with enName "Switzerland", deName "Schweiz" and germanSpeaking true.
     */
    public static final List<Country> allCountries() {
      // Kotlin's listOf receives the whole array literal as its vararg argument. The result holds
      // the same elements in the same order, so position i in the list is the i-th constructor
      // call below. Code that shows or indexes the list sees exactly this order, and inserting an
      // entry shifts the positions of all the entries after it.
      return CollectionsKt.listOf(new Country[]{new Country(
        2131165399,
        "Andorra",
        "Andorra",
        "ad"),
        new Country(
        2131165400,
        "Vereinte Arabische Emirate",
        "United Arab Emirates (UAE)",
        "ae"),
        new Country(
        2131165401,
        "Afghanistan",
        "Afghanistan",
        "af"),
        new Country(
        2131165402,
        "Antigua und Barbuda",
        "Antigua and Barbuda",
        "ag"),
        new Country(
        2131165403,
        "Anguilla",
        "Anguilla",
        "ai"),
        new Country(
        2131165404,
        "Albanien",
        "Albania",
        "al"),
        new Country(
        2131165405,
        "Armenien",
        "Armenia",
        "am"),
        new Country(
        2131165406,
        "Angola",
        "Angola",
        "ao"),
        new Country(
        2131165407,
        "Antarktis",
        "Antarctica",
        "aq"),
        new Country(
        2131165408,
        "Argentinien",
        "Argentina",
        "ar"),
        new Country(
        2131165409,
        "Amerikanisch Samoa",
        "American Samoa",
        "as"),
        new Country(
        2131165410,
        "Österreich",
        "Austria",
        "at"),
        new Country(
        2131165411,
        "Australien",
        "Australia",
        "au"),
        new Country(
        2131165412,
        "Aruba",
        "Aruba",
        "aw"),
        new Country(
        2131165413,
        "Ålandinseln",
        "Åland Islands",
        "ax"),
        new Country(
        2131165414,
        "Aserbaidschan",
        "Azerbaijan",
        "az"),
        new Country(
        2131165415,
        "Bosnien und Herzegowina",
        "Bosnia And Herzegovina",
        "ba"),
        new Country(
        2131165416,
        "Barbados",
        "Barbados",
        "bb"),
        new Country(
        2131165417,
        "Bangladesch",
        "Bangladesh",
        "bd"),
        new Country(
        2131165418,
        "Belgien",
        "Belgium",
        "be"),
        new Country(
        2131165419,
        "Burkina Faso",
        "Burkina Faso",
        "bf"),
        new Country(
        2131165420,
        "Bulgarien",
        "Bulgaria",
        "bg"),
        new Country(
        2131165421,
        "Bahrain",
        "Bahrain",
        "bh"),
        new Country(
        2131165422,
        "Burundi",
        "Burundi",
        "bi"),
        new Country(
        2131165423,
        "Benin",
        "Benin",
        "bj"),
        new Country(
        2131165424,
        "Saint-Barthélemy",
        "Saint Barthélemy",
        "bl"),
        new Country(
        2131165425,
        "Bermuda",
        "Bermuda",
        "bm"),
        new Country(
        2131165426,
        "Brunei",
        "Brunei Darussalam",
        "bn"),
        new Country(
        2131165427,
        "Bolivien",
        "Bolivia, Plurinational State Of",
        "bo"),
        new Country(
        2131165428,
        "Brasilien",
        "Brazil",
        "br"),
        new Country(
        2131165429,
        "Bahamas",
        "Bahamas",
        "bs"),
        new Country(
        2131165430,
        "Bhutan",
        "Bhutan",
        "bt"),
        new Country(
        2131165431,
        "Botswana",
        "Botswana",
        "bw"),
        new Country(
        2131165432,
        "Belarus",
        "Belarus",
        "by"),
        new Country(
        2131165433,
        "Belize",
        "Belize",
        "bz"),
        new Country(
        2131165434,
        "Kanada",
        "Canada",
        "ca"),
        new Country(
        2131165435,
        "Kokos-Insel",
        "Cocos (keeling) Islands",
        "cc"),
        new Country(
        2131165436,
        "Kongo, Demokratische Republik",
        "Congo, The Democratic Republic Of The",
        "cd"),
        new Country(
        2131165437,
        "Zentralafrikanische Republik",
        "Central African Republic",
        "cf"),
        new Country(
        2131165438,
        "Kongo, Republik",
        "Congo",
        "cg"),
        new Country(
        2131165439,
        "Schweiz",
        "Switzerland",
        "ch"),
        new Country(
        2131165440,
        "Elfenbeinküste",
        "Côte D'ivoire",
        "ci"),
        new Country(
        2131165441,
        "Cookinseln",
        "Cook Islands",
        "ck"),
        new Country(
        2131165442,
        "Chile",
        "Chile",
        "cl"),
        new Country(
        2131165443,
        "Kamerun",
        "Cameroon",
        "cm"),
        new Country(
        2131165444,
        "Volksrepublik China",
        "China",
        "cn"),
        new Country(
        2131165445,
        "Kolumbien",
        "Colombia",
        "co"),
        new Country(
        2131165446,
        "Costa Rica",
        "Costa Rica",
        "cr"),
        new Country(
        2131165447,
        "Kuba",
        "Cuba",
        "cu"),
        new Country(
        2131165448,
        "Kap Verde",
        "Cape Verde",
        "cv"),
        new Country(
        2131165449,
        "Curaçao",
        "Curaçao",
        "cw"),
        new Country(
        2131165450,
        "Weihnachtsinsel",
        "Christmas Island",
        "cx"),
        new Country(
        2131165451,
        "Zypern",
        "Cyprus",
        "cy"),
        new Country(
        2131165452,
        "Tschechien",
        "Czech Republic",
        "cz"),
        new Country(
        2131165453,
        "Deutschland",
        "Germany",
        "de"),
        new Country(
        2131165454,
        "Dschibuti",
        "Djibouti",
        "dj"),
        new Country(
        2131165455,
        "Dänemark",
        "Denmark",
        "dk"),
        new Country(
        2131165456,
        "Dominica",
        "Dominica",
        "dm"),
        new Country(
        2131165457,
        "Dominikanische Republik",
        "Dominican Republic",
        "do"),
        new Country(
        2131165458,
        "Algerien",
        "Algeria",
        "dz"),
        new Country(
        2131165459,
        "Ecuador",
        "Ecuador",
        "ec"),
        new Country(
        2131165460,
        "Estland",
        "Estonia",
        "ee"),
        new Country(
        2131165461,
        "Ägypten",
        "Egypt",
        "eg"),
        new Country(
        2131165462,
        "Eritrea",
        "Eritrea",
        "er"),
        new Country(
        2131165463,
        "Spanien",
        "Spain",
        "es"),
        new Country(
        2131165464,
        "Äthiopien",
        "Ethiopia",
        "et"),
        new Country(
        2131165465,
        "Finnland",
        "Finland",
        "fi"),
        new Country(
        2131165466,
        "Fidschi",
        "Fiji",
        "fj"),
        new Country(
        2131165467,
        "Falklandinseln",
        "Falkland Islands (malvinas)",
        "fk"),
        new Country(
        2131165468,
        "Mikronesien",
        "Micronesia, Federated States Of",
        "fm"),
        new Country(
        2131165469,
        "Färöer",
        "Faroe Islands",
        "fo"),
        new Country(
        2131165470,
        "Frankreich",
        "France",
        "fr"),
        new Country(
        2131165471,
        "Gabun",
        "Gabon",
        "ga"),
        new Country(
        2131165472,
        "Vereinigtes Königreich",
        "United Kingdom",
        "gb"),
        new Country(
        2131165473,
        "Grenada",
        "Grenada",
        "gd"),
        new Country(
        2131165474,
        "Georgien",
        "Georgia",
        "ge"),
        new Country(
        2131165475,
        "Ghana",
        "Ghana",
        "gh"),
        new Country(
        2131165476,
        "Gibraltar",
        "Gibraltar",
        "gi"),
        new Country(
        2131165477,
        "Grönland",
        "Greenland",
        "gl"),
        new Country(
        2131165478,
        "Gambia",
        "Gambia",
        "gm"),
        new Country(
        2131165479,
        "Guinea",
        "Guinea",
        "gn"),
        new Country(
        2131165480,
        "Äquatorialguinea",
        "Equatorial Guinea",
        "gq"),
        new Country(
        2131165481,
        "Griechenland",
        "Greece",
        "gr"),
        new Country(
        2131165482,
        "Guatemala",
        "Guatemala",
        "gt"),
        new Country(
        2131165483,
        "Guam",
        "Guam",
        "gu"),
        new Country(
        2131165484,
        "Guinea-Bissau",
        "Guinea-bissau",
        "gw"),
        new Country(
        2131165485,
        "Guyana",
        "Guyana",
        "gy"),
        new Country(
        2131165486,
        "Hong Kong",
        "Hong Kong",
        "hk"),
        new Country(
        2131165487,
        "Honduras",
        "Honduras",
        "hn"),
        new Country(
        2131165488,
        "Kroatien",
        "Croatia",
        "hr"),
        new Country(
        2131165489,
        "Haiti",
        "Haiti",
        "ht"),
        new Country(
        2131165490,
        "Ungarn",
        "Hungary",
        "hu"),
        new Country(
        2131165491,
        "Indonesien",
        "Indonesia",
        "id"),
        new Country(
        2131165492,
        "Irland",
        "Ireland",
        "ie"),
        new Country(
        2131165493,
        "Israel",
        "Israel",
        "il"),
        new Country(
        2131165494,
        "Isle of Man",
        "Isle Of Man",
        "im"),
        new Country(
        2131165498,
        "Island",
        "Iceland",
        "is"),
        new Country(
        2131165495,
        "Indien",
        "India",
        "in"),
        new Country(
        2131165496,
        "Irak",
        "Iraq",
        "iq"),
        new Country(
        2131165497,
        "Iran",
        "Iran, Islamic Republic Of",
        "ir"),
        new Country(
        2131165499,
        "Italien",
        "Italy",
        "it"),
        new Country(
        2131165500,
        "Jersey",
        "Jersey ",
        "je"),
        new Country(
        2131165501,
        "Jamaika",
        "Jamaica",
        "jm"),
        new Country(
        2131165502,
        "Jordanien",
        "Jordan",
        "jo"),
        new Country(
        2131165503,
        "Japan",
        "Japan",
        "jp"),
        new Country(
        2131165504,
        "Kenia",
        "Kenya",
        "ke"),
        new Country(
        2131165505,
        "Kirgisistan",
        "Kyrgyzstan",
        "kg"),
        new Country(
        2131165506,
        "Kambodscha",
        "Cambodia",
        "kh"),
        new Country(
        2131165507,
        "Kiribati",
        "Kiribati",
        "ki"),
        new Country(
        2131165508,
        "Komoren",
        "Comoros",
        "km"),
        new Country(
        2131165509,
        "St. Kitts und Nevis",
        "Saint Kitts and Nevis",
        "kn"),
        new Country(
        2131165510,
        "Korea, Nord",
        "North Korea",
        "kp"),
        new Country(
        2131165511,
        "Korea, Süd",
        "South Korea",
        "kr"),
        new Country(
        2131165512,
        "Kuwait",
        "Kuwait",
        "kw"),
        new Country(
        2131165513,
        "Kaimaninseln",
        "Cayman Islands",
        "ky"),
        new Country(
        2131165514,
        "Kasachstan",
        "Kazakhstan",
        "kz"),
        new Country(
        2131165515,
        "Laos",
        "Lao People's Democratic Republic",
        "la"),
        new Country(
        2131165516,
        "Libanon",
        "Lebanon",
        "lb"),
        new Country(
        2131165517,
        "St. Lucia",
        "Saint Lucia",
        "lc"),
        new Country(
        2131165518,
        "Liechtenstein",
        "Liechtenstein",
        "li"),
        new Country(
        2131165519,
        "Sri Lanka",
        "Sri Lanka",
        "lk"),
        new Country(
        2131165520,
        "Liberia",
        "Liberia",
        "lr"),
        new Country(
        2131165521,
        "Lesotho",
        "Lesotho",
        "ls"),
        new Country(
        2131165522,
        "Litauen",
        "Lithuania",
        "lt"),
        new Country(
        2131165523,
        "Luxemburg",
        "Luxembourg",
        "lu"),
        new Country(
        2131165524,
        "Lettland",
        "Latvia",
        "lv"),
        new Country(
        2131165525,
        "Libyen",
        "Libya",
        "ly"),
        new Country(
        2131165526,
        "Marokko",
        "Morocco",
        "ma"),
        new Country(
        2131165527,
        "Monaco",
        "Monaco",
        "mc"),
        new Country(
        2131165528,
        "Moldau",
        "Moldova, Republic Of",
        "md"),
        new Country(
        2131165529,
        "Montenegro",
        "Montenegro",
        "me"),
        new Country(
        2131165530,
        "Sankt Martin",
        "Saint Martin",
        "mf"),
        new Country(
        2131165531,
        "Madagaskar",
        "Madagascar",
        "mg"),
        new Country(
        2131165532,
        "Marshallinseln",
        "Marshall Islands",
        "mh"),
        new Country(
        2131165533,
        "Nordmazedonien",
        "Macedonia (FYROM)",
        "mk"),
        new Country(
        2131165534,
        "Mali",
        "Mali",
        "ml"),
        new Country(
        2131165535,
        "Myanmar",
        "Myanmar",
        "mm"),
        new Country(
        2131165536,
        "Mongolei",
        "Mongolia",
        "mn"),
        new Country(
        2131165537,
        "Macau",
        "Macau",
        "mo"),
        new Country(
        2131165538,
        "Nördliche Marianen",
        "Northern Mariana Islands",
        "mp"),
        new Country(
        2131165539,
        "Martinique",
        "Martinique",
        "mq"),
        new Country(
        2131165540,
        "Mauretanien",
        "Mauritania",
        "mr"),
        new Country(
        2131165541,
        "Montserrat",
        "Montserrat",
        "ms"),
        new Country(
        2131165542,
        "Malta",
        "Malta",
        "mt"),
        new Country(
        2131165543,
        "Mauritius",
        "Mauritius",
        "mu"),
        new Country(
        2131165544,
        "Malediven",
        "Maldives",
        "mv"),
        new Country(
        2131165545,
        "Malawi",
        "Malawi",
        "mw"),
        new Country(
        2131165546,
        "Mexiko",
        "Mexico",
        "mx"),
        new Country(
        2131165547,
        "Malaysia",
        "Malaysia",
        "my"),
        new Country(
        2131165548,
        "Mosambik",
        "Mozambique",
        "mz"),
        new Country(
        2131165549,
        "Namibia",
        "Namibia",
        "na"),
        new Country(
        2131165550,
        "Neukaledonien",
        "New Caledonia",
        "nc"),
        new Country(
        2131165551,
        "Niger",
        "Niger",
        "ne"),
        new Country(
        2131165552,
        "Norfolkinsel",
        "Norfolk Islands",
        "nf"),
        new Country(
        2131165553,
        "Nigeria",
        "Nigeria",
        "ng"),
        new Country(
        2131165554,
        "Nicaragua",
        "Nicaragua",
        "ni"),
        new Country(
        2131165555,
        "Niederlande",
        "Netherlands",
        "nl"),
        new Country(
        2131165556,
        "Norwegen",
        "Norway",
        "no"),
        new Country(
        2131165557,
        "Nepal",
        "Nepal",
        "np"),
        new Country(
        2131165558,
        "Nauru",
        "Nauru",
        "nr"),
        new Country(
        2131165559,
        "Niue",
        "Niue",
        "nu"),
        new Country(
        2131165560,
        "Neuseeland",
        "New Zealand",
        "nz"),
        new Country(
        2131165561,
        "Oman",
        "Oman",
        "om"),
        new Country(
        2131165562,
        "Panama",
        "Panama",
        "pa"),
        new Country(
        2131165563,
        "Peru",
        "Peru",
        "pe"),
        new Country(
        2131165564,
        "Französisch-Polynesien",
        "French Polynesia",
        "pf"),
        new Country(
        2131165565,
        "Papua-Neuguinea",
        "Papua New Guinea",
        "pg"),
        new Country(
        2131165566,
        "Philippinen",
        "Philippines",
        "ph"),
        new Country(
        2131165567,
        "Pakistan",
        "Pakistan",
        "pk"),
        new Country(
        2131165568,
        "Polen",
        "Poland",
        "pl"),
        new Country(
        2131165569,
        "Pitcairninseln",
        "Pitcairn Islands",
        "pn"),
        new Country(
        2131165570,
        "Puerto Rico",
        "Puerto Rico",
        "pr"),
        new Country(
        2131165571,
        "Palästina",
        "Palestine",
        "ps"),
        new Country(
        2131165572,
        "Portugal",
        "Portugal",
        "pt"),
        new Country(
        2131165573,
        "Palau",
        "Palau",
        "pw"),
        new Country(
        2131165574,
        "Paraguay",
        "Paraguay",
        "py"),
        new Country(
        2131165575,
        "Katar",
        "Qatar",
        "qa"),
        new Country(
        2131165576,
        "Rumänien",
        "Romania",
        "ro"),
        new Country(
        2131165577,
        "Serbien",
        "Serbia",
        "rs"),
        new Country(
        2131165578,
        "Russland",
        "Russian Federation",
        "ru"),
        new Country(
        2131165579,
        "Ruanda",
        "Rwanda",
        "rw"),
        new Country(
        2131165580,
        "Saudi-Arabien",
        "Saudi Arabia",
        "sa"),
        new Country(
        2131165581,
        "Salomonen",
        "Solomon Islands",
        "sb"),
        new Country(
        2131165582,
        "Seychellen",
        "Seychelles",
        "sc"),
        new Country(
        2131165583,
        "Sudan",
        "Sudan",
        "sd"),
        new Country(
        2131165584,
        "Schweden",
        "Sweden",
        "se"),
        new Country(
        2131165585,
        "Singapur",
        "Singapore",
        "sg"),
        new Country(
        2131165586,
        "St. Helena, Ascension und Tristan da Cunha",
        "Saint Helena, Ascension And Tristan Da Cunha",
        "sh"),
        new Country(
        2131165587,
        "Slowenien",
        "Slovenia",
        "si"),
        new Country(
        2131165588,
        "Slowakei",
        "Slovakia",
        "sk"),
        new Country(
        2131165589,
        "Sierra Leone",
        "Sierra Leone",
        "sl"),
        new Country(
        2131165590,
        "San Marino",
        "San Marino",
        "sm"),
        new Country(
        2131165591,
        "Senegal",
        "Senegal",
        "sn"),
        new Country(
        2131165592,
        "Somalia",
        "Somalia",
        "so"),
        new Country(
        2131165593,
        "Suriname",
        "Suriname",
        "sr"),
        new Country(
        2131165594,
        "Südsudan",
        "South Sudan",
        "ss"),
        new Country(
        2131165595,
        "São Tomé und Príncipe",
        "Sao Tome And Principe",
        "st"),
        new Country(
        2131165596,
        "El Salvador",
        "El Salvador",
        "sv"),
        new Country(
        2131165597,
        "Syrien",
        "Syrian Arab Republic",
        "sy"),
        new Country(
        2131165598,
        "Eswatini",
        "Swaziland",
        "sz"),
        new Country(
        2131165599,
        "Turks- und Caicosinseln",
        "Turks and Caicos Islands",
        "tc"),
        new Country(
        2131165600,
        "Tschad",
        "Chad",
        "td"),
        new Country(
        2131165601,
        "Togo",
        "Togo",
        "tg"),
        new Country(
        2131165602,
        "Thailand",
        "Thailand",
        "th"),
        new Country(
        2131165603,
        "Tadschikistan",
        "Tajikistan",
        "tj"),
        new Country(
        2131165604,
        "Tokelau",
        "Tokelau",
        "tk"),
        new Country(
        2131165605,
        "Osttimor",
        "Timor-leste",
        "tl"),
        new Country(
        2131165606,
        "Turkmenistan",
        "Turkmenistan",
        "tm"),
        new Country(
        2131165607,
        "Tunesien",
        "Tunisia",
        "tn"),
        new Country(
        2131165608,
        "Tonga",
        "Tonga",
        "to"),
        new Country(
        2131165609,
        "Türkei",
        "Turkey",
        "tr"),
        new Country(
        2131165610,
        "Trinidad und Tobago",
        "Trinidad & Tobago",
        "tt"),
        new Country(
        2131165611,
        "Tuvalu",
        "Tuvalu",
        "tv"),
        new Country(
        2131165612,
        "Taiwan",
        "Taiwan",
        "tw"),
        new Country(
        2131165613,
        "Tansania",
        "Tanzania, United Republic Of",
        "tz"),
        new Country(
        2131165614,
        "Ukraine",
        "Ukraine",
        "ua"),
        new Country(
        2131165615,
        "Uganda",
        "Uganda",
        "ug"),
        new Country(
        2131165616,
        "Vereinigte Staaten",
        "United States",
        "us"),
        new Country(
        2131165617,
        "Uruguay",
        "Uruguay",
        "uy"),
        new Country(
        2131165618,
        "Usbekistan",
        "Uzbekistan",
        "uz"),
        new Country(
        2131165619,
        "Vatikanstadt",
        "Holy See (vatican City State)",
        "va"),
        new Country(
        2131165620,
        "St. Vincent und die Grenadinen",
        "Saint Vincent & The Grenadines",
        "vc"),
        new Country(
        2131165621,
        "Venezuela",
        "Venezuela, Bolivarian Republic Of",
        "ve"),
        new Country(
        2131165622,
        "Britische Jungferninseln",
        "British Virgin Islands",
        "vg"),
        new Country(
        2131165623,
        "Amerikanische Jungferninseln",
        "US Virgin Islands",
        "vi"),
        new Country(
        2131165624,
        "Vietnam",
        "Vietnam",
        "vn"),
        new Country(
        2131165625,
        "Vanuatu",
        "Vanuatu",
        "vu"),
        new Country(
        2131165626,
        "Wallis und Futuna",
        "Wallis And Futuna",
        "wf"),
        new Country(
        2131165627,
        "Samoa",
        "Samoa",
        "ws"),
        new Country(
        2131165628,
        "Jemen",
        "Yemen",
        "ye"),
        new Country(
        2131165629,
        "Mayotte",
        "Mayotte",
        "yt"),
        new Country(
        2131165630,
        "Südafrika",
        "South Africa",
        "za"),
        new Country(
        2131165631,
        "Sambia",
        "Zambia",
        "zm"),
        new Country(
        2131165632,
        "Simbabwe",
        "Zimbabwe",
        "zw")});
  }
}
