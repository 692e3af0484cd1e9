#!/usr/bin/env bash
# Android build step for Maven (run by exec-maven-plugin in generate-sources; see pom.xml).
# Needs: bash, unzip, awk, sed, and Debian's aapt (apt-get install aapt unzip).
#
#  1. Unpacks every AAR that Maven resolved (lists written by dependency:build-classpath).
#  2. Puts their classes on Maven's class paths by extracting classes.jar and libs/*.jar
#     into target/classes (compile/runtime AARs) or target/test-classes (test-only AARs,
#     e.g. androidx.test:monitor from Robolectric). Each META-INF/*.kotlin_module gets a
#     unique name, so two libraries with the same Kotlin module name cannot hide each
#     other's top-level functions.
#  3. Rewrites the few aapt2-only spellings in the libraries' res/ (fix_res) and in a copy
#     of the app's res/ (navigation/ -> xml/), then runs aapt v1 once over all of them:
#       - target/android/resources.ap_ : resources.arsc + binary manifest + assets, the
#         resource APK that Robolectric loads in its default (binary) resources mode;
#       - target/android/R.txt : every symbol with its final id.
#  4. Writes lean R.java files from R.txt (gen_r): the app's R (all symbols, plus
#     R.navigation), and one R per library package with the symbols listed in that
#     library's own R.txt (AARs ship no R classes; their code reads these fields).
#  5. Writes com/android/tools/test_config.properties into target/test-classes: that is how
#     Robolectric finds the manifest, the resource APK and the R package without Gradle.
#
# Usage: android-prep.sh BASEDIR TARGET PLATFORM APP_PACKAGE
#   PLATFORM = file with the framework resources.arsc for aapt -I: the
#              org.robolectric:android-all:14-robolectric-10818077 jar (pom.xml copies it).
#              Android 15's resources.arsc is too new for aapt 10; Debian's API-29
#              framework-res.apk lacks android:lStar and the API 31+ attributes and colors.
# Env: AAPT (default aapt), ANDROID_PREP_VERBOSE=1 to see aapt's harmless warnings.
set -euo pipefail

BASEDIR=$1
TARGET=$2
PLATFORM=$3
APP_PACKAGE=$4

OUT=$TARGET/android
AARS=$OUT/aars
GEN=$TARGET/generated-sources/aapt
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found: apt-get install aapt" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prep: 'unzip' not found: apt-get install unzip" >&2; exit 1; }
[ -f "$PLATFORM" ] || { echo "android-prep: platform $PLATFORM missing" >&2; exit 1; }

# Skip the work when nothing changed since the last run (mvn clean removes the stamp).
stamp=$OUT/.stamp
if [ -f "$stamp" ] && [ -d "$GEN" ] && [ -f "$CLASSES/META-INF/aar-classes.txt" ] &&
   [ -z "$(find "$MANIFEST" "$RES" "$ASSETS" "$OUT/aars-main.txt" "$OUT/aars-all.txt" "$0" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "android-prep: up to date"
  exit 0
fi

rm -rf "$AARS" "$GEN" "$OUT/assets" "$OUT/resources.ap_"
mkdir -p "$AARS" "$GEN" "$CLASSES/META-INF" "$TEST_CLASSES/META-INF" "$OUT/assets"

# ':'-separated lists from dependency:build-classpath, in Maven's resolution order.
split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }
split "$OUT/aars-main.txt" > "$OUT/main.lst"
split "$OUT/aars-all.txt" > "$OUT/all.lst"
grep -v -x -F -f "$OUT/main.lst" "$OUT/all.lst" > "$OUT/test.lst" || true

# extract_classes AAR_DIR DEST NAME
extract_classes() {
  local j m
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$2" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
      2> >(grep -v 'caution: excluded filename not matched' >&2 || true)
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      unzip -p "$j" "$m" > "$2/META-INF/$3--$(basename "$m")"
    done
  done
  echo "$3" >> "$2/META-INF/aar-classes.txt"
}

# fix_res DIR: rewrite a library's res/ (made for aapt2) into what aapt v1 accepts; same meaning:
#   <id name="x"/>                       -> <item type="id" name="x"/>   (aapt2 shorthand)
#   <macro name="m">v</macro>, @macro/m  -> v inlined, macro dropped    (aapt2 macros, material >= 1.9)
#   <attr name="android:x" format="f"/>  -> <attr name="android:x"/>    (aapt v1: "already defined")
#   <dimen name="d">30%</dimen>          -> <item name="d" type="dimen" format="fraction">30%</item>
#   "@id/x" outside values/              -> "@+id/x"   (aapt v1 wants an id defined before use)
fix_res() {
  local dir=$1 files macros
  { grep -rl --include='*.xml' '"@id/' "$dir" || true; } | { grep -v '/values[^/]*/' || true; } |
    xargs -r sed -i 's#"@id/#"@+id/#g'
  files=$(grep -rl -E '<id |<macro |@macro/|<attr [^>]*name="android:|%p?</dimen>' "$dir" --include='*.xml' || true)
  [ -n "$files" ] || return 0
  macros=$(cat $(grep -rl '<macro ' "$dir" --include='*.xml' || echo /dev/null) |
           sed -n 's#^[[:space:]]*<macro name="\([^"]*\)">\([^<]*\)</macro>[[:space:]]*$#s|@macro/\1\\b|\2|g#p')
  if grep -rq '<macro ' "$dir" --include='*.xml' && [ -z "$macros" ]; then
    echo "android-prep: unhandled <macro> in $dir" >&2; exit 1
  fi
  echo "$files" | xargs sed -i -E \
    -e 's#<id (name="[^"]*")[[:space:]]*/>#<item type="id" \1/>#g' \
    -e '/^[[:space:]]*<macro name=.*<\/macro>[[:space:]]*$/d' \
    -e 's#(<attr )format="[^"]*" (name="android:[^"]*")#\1\2#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  if [ -n "$macros" ]; then
    echo "$macros" > "$OUT/macros.sed"
    echo "$files" | xargs sed -i -f "$OUT/macros.sed"
  fi
  if grep -rq -E '<macro |@macro/' "$dir" --include='*.xml'; then
    echo "android-prep: <macro> left in $dir" >&2; exit 1
  fi
  return 0
}

RES_ARGS=()
n=0
rm -rf "$OUT/rtxt"; mkdir -p "$OUT/rtxt"
unpack() { # AAR_FILE DEST_CLASSES KIND
  local aar=$1 dest=$2 name d pkg
  n=$((n + 1))
  name=$(printf '%03d-%s' "$n" "$(basename "$aar" .aar)")
  d=$AARS/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  extract_classes "$d" "$dest" "$name"
  [ "$3" = main ] || return 0
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then fix_res "$d/res"; RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$OUT/assets/"; fi
  # R.txt = the symbols this library's classes use from its own R class (package from its manifest)
  if [ -s "$d/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && cat "$d/R.txt" >> "$OUT/rtxt/$pkg"
  fi
  return 0
}

rm -f "$CLASSES/META-INF/aar-classes.txt" "$TEST_CLASSES/META-INF/aar-classes.txt"
while read -r aar; do unpack "$aar" "$CLASSES" main; done < "$OUT/main.lst"
while read -r aar; do unpack "$aar" "$TEST_CLASSES" test; done < "$OUT/test.lst"
if [ -d "$ASSETS" ]; then cp -r "$ASSETS/." "$OUT/assets/"; fi   # app assets win over library assets

# aapt v1 does not know the res/navigation type (aapt2 added it). Copy the app's res/ to
# target/android/app-res with navigation/*.xml moved to xml/ and @navigation/ refs rewritten
# to @xml/; gen_r adds R.navigation to the app's R.java with the same ids.
APP_RES=()
NAV_NAMES=()
rm -rf "$OUT/app-res"
if [ -d "$RES" ]; then
  cp -r "$RES" "$OUT/app-res"
  for nd in "$OUT"/app-res/navigation*; do
    [ -d "$nd" ] || continue
    xd="$OUT/app-res/xml${nd##*/navigation}"
    mkdir -p "$xd"
    for f in "$nd"/*.xml; do
      [ -f "$f" ] || continue
      [ -e "$xd/${f##*/}" ] && { echo "android-prep: ${f##*/} is in both navigation and xml" >&2; exit 1; }
      mv "$f" "$xd/"
      NAV_NAMES+=("$(basename "$f" .xml)")
    done
    rmdir "$nd"
  done
  if [ ${#NAV_NAMES[@]} -gt 0 ]; then
    { grep -rl '@navigation/' "$OUT/app-res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
  fi
  fix_res "$OUT/app-res"
  APP_RES=(-S "$OUT/app-res")
fi

# The first -S has the highest priority: app res, then libraries in Maven's order.
# aapt writes R.txt (all symbols with their final ids); its own R.java is not used: it is
# 3 MB of Javadoc per package. gen_r below writes lean R.java files from R.txt instead.
rm -rf "$OUT/aapt-r"; mkdir -p "$OUT/aapt-r"
if ! "$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${APP_RES[@]}" "${RES_ARGS[@]}" \
  -I "$PLATFORM" -A "$OUT/assets" \
  -J "$OUT/aapt-r" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1; then
  cat "$OUT/aapt.log" >&2
  exit 1
fi
# "nothing matches overlay file X, for flavor": a lower-priority library has a file for a
# configuration (e.g. drawable-watch) of a resource that a higher-priority one defines; harmless.
if [ -n "${ANDROID_PREP_VERBOSE:-}" ]; then cat "$OUT/aapt.log"; else grep -v -e '^nothing matches overlay file' -e '^[[:space:]]*$' "$OUT/aapt.log" || true; fi
rm -rf "$OUT/aapt-r"; mkdir -p "$OUT/aapt-r"

# gen_r PACKAGE WANTED_R_TXT|"" NAV_NAMES_FILE|""  -> $GEN/<package>/R.java
# Every field takes its value from the app's R.txt. With a WANTED file (a library's own R.txt)
# only the symbols listed there are written, as the Android Gradle plugin does.
gen_r() {
  local dir="$GEN/${1//.//}"
  mkdir -p "$dir"
  awk -v pkg="$1" -v wantfile="$2" -v navfile="$3" -v outdir="$OUT" '
    BEGIN {
      if (wantfile != "") { while ((getline l < wantfile) > 0) { split(l, f, " "); want[f[2] " " f[3]] = 1; nwant++ } }
      if (navfile != "") { while ((getline l < navfile) > 0) nav[l] = 1 }
    }
    {
      type = $2; name = $3
      if (wantfile != "" && !((type " " name) in want)) next
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); line = "        public static final int[] " name " = " v ";" }
      else line = "        public static final int " name " = " $4 ";"
      if (!(type in body)) order[++ntypes] = type
      body[type] = body[type] line "\n"
      if (type == "xml" && (name in nav)) { if (!("navigation" in body)) order[++ntypes] = "navigation"; body["navigation"] = body["navigation"] line "\n" }
      found++
    }
    END {
      print "/* Generated from aapt R.txt by tools/android-prep.sh. */"
      print "package " pkg ";"
      print ""
      print "public final class R {"
      print "    private R() {}"
      for (i = 1; i <= ntypes; i++) {
        t = order[i]
        print "    public static final class " t " {"
        print "        private " t "() {}"
        printf "%s", body[t]
        print "    }"
      }
      print "}"
      # symbols of older dependency versions that no longer exist (dropped, as Gradle does)
      if (wantfile != "" && found < nwant) printf "%s: %d of %d R.txt symbols dropped\n", pkg, nwant - found, nwant >> (outdir "/r-dropped.txt")
    }' "$OUT/R.txt" > "$dir/R.java"
}

rm -f "$OUT/r-dropped.txt"
printf '%s\n' "${NAV_NAMES[@]}" | sed '/^$/d' > "$OUT/nav-names.txt"
gen_r "$APP_PACKAGE" "" "$OUT/nav-names.txt"
for f in "$OUT"/rtxt/*; do
  [ -f "$f" ] && [ "${f##*/}" != "$APP_PACKAGE" ] && gen_r "${f##*/}" "$f" ""
done

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF

touch "$stamp"
echo "android-prep: $(wc -l < "$OUT/main.lst") AARs (+$(wc -l < "$OUT/test.lst") test), $(find "$GEN" -name R.java | wc -l) R.java"
