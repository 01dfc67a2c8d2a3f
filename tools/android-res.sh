#!/usr/bin/env bash
# Plain-Maven stand-in for the Android Gradle plugin's resource steps.
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# the AARs to target/android/aar-main (compile+runtime scope) and target/android/aar-all (all scopes).
#  1. unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes
#     (test-only AARs: target/test-classes), so javac, kotlinc and surefire all see them
#  2. rewrites the few aapt2-only constructs in AAR resources that aapt v1 rejects
#  3. links app + lib + AAR resources with Debian's aapt against API 29 framework-res into
#     target/android/resources.ap_ (read by Robolectric through test_config.properties) and
#     writes R.java for the app package and every EXTRA_PACKAGES package (all with the same ids)
#  4. writes R.java for every AAR package from that AAR's R.txt and the final ids
# Needs: bash, unzip, perl, aapt, android-framework-res.
set -euo pipefail
export LC_ALL=C

: "${BUILD_DIR:?}" "${MAIN_CLASSES:?}" "${TEST_CLASSES:?}" "${MANIFEST:?}" "${RES_DIRS:?}"
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
RES_MAX_API=${RES_MAX_API:-29}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-29}
AAPT=${AAPT:-aapt}
# optional: the android-all jar whose android.R$attr ids are used to add the attributes that
# API 29's framework-res lacks (android:lStar of androidx.core >= 1.7, ...); empty = off
FRAMEWORK_ATTRS_FROM=${FRAMEWORK_ATTRS_FROM:-}

AND="$BUILD_DIR/android"
GEN="$BUILD_DIR/generated-sources/aapt"

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$AND/aars" "$GEN"
mkdir -p "$AND/aars" "$GEN" "$MAIN_CLASSES" "$TEST_CLASSES"

aar_res=()       # -S arguments for AAR resources
aar_pkgs=()      # packages that need an R class
aar_rtxt=()      # ... and the R.txt listing the symbols of each

# unzip exits 11 when one of the listed patterns matched nothing: not an error here
unzip_some() { unzip -q -o "$@" || [ $? -eq 11 ]; }

sanitize_res() {  # $1 = an AAR's res dir
  local res=$1 d api
  # resources qualified for an API above what framework-res knows (e.g. values-v31 using
  # @android:color/system_*) cannot be linked: drop those directories
  for d in "$res"/*; do
    [ -d "$d" ] || continue
    api=$(basename "$d" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
    if [ -n "$api" ] && [ "$api" -gt "$RES_MAX_API" ]; then
      echo "  dropping $(basename "$(dirname "$(dirname "$d")")")/res/$(basename "$d") (API $api > $RES_MAX_API)"
      rm -rf "$d"
    fi
  done
  # aapt2-only syntax in values files:
  #   <id name="x"/>                        -> <item type="id" name="x"/>
  #   <attr format="..." name="android:x"/> -> <attr name="android:x"/>  (aapt1: "already defined")
  #   <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction">30%</item>
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
    s{<dimen\s+name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  '
  # <macro name="x">value</macro> (aapt2; seen in material 1.9.0, 1.12.0): aapt1 has no macros, so substitute
  # every @macro/x by its value and delete the definitions
  if grep -rqs '<macro ' "$res"; then
    find "$res" -name '*.xml' -print0 | xargs -0 perl -0 -e '
      my %m; my @files = @ARGV;
      for my $f (@files) { next unless $f =~ m{/values[^/]*/[^/]+$}; open my $h, "<", $f or die; local $/; my $t = <$h>;
        while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2 } }
      for (1..5) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge } }
      for my $f (@files) { open my $h, "<", $f or die; local $/; my $t = <$h>; close $h; my $o = $t;
        $t =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\s*\n?}{}gs;
        $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die("unknown macro $1 in $f\n")}ge;
        if ($t ne $o) { open $h, ">", $f or die; print $h $t; close $h } }'
  fi
  # layouts etc.: aapt1 needs an id to exist before "@id/x" references it (aapt2 does not)
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

unpack_aars() {  # $1 = dir with .aar files, $2 = class output dir, $3 = main|test
  local aar name dest pkg jar
  shopt -s nullglob
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    # aar-all holds every AAR of the test class path: keep only the test-only ones there
    if [ "$3" = test ] && [ -f "$AND/aar-main/$name.aar" ]; then continue; fi
    dest="$AND/aars/$name"
    mkdir -p "$dest"
    unzip_some "$aar" 'res/*' AndroidManifest.xml R.txt classes.jar 'libs/*.jar' -d "$dest"
    for jar in "$dest"/classes.jar "$dest"/libs/*.jar; do
      [ -f "$jar" ] && unzip_some "$jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' -d "$2"
    done
    [ "$3" = main ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -n1)
    # an AAR with an empty R.txt has no resources and references no R class
    if [ -n "$pkg" ] && [ -s "$dest/R.txt" ]; then aar_pkgs+=("$pkg"); aar_rtxt+=("$dest/R.txt"); fi
    if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
      sanitize_res "$dest/res"
      aar_res+=(-S "$dest/res")
    fi
  done
  shopt -u nullglob
}

echo "android-res.sh: unpacking AARs"
unpack_aars "$AND/aar-main" "$MAIN_CLASSES" main
unpack_aars "$AND/aar-all" "$TEST_CLASSES" test

app_res=()
IFS=: read -r -a dirs <<< "$RES_DIRS"
for d in "${dirs[@]}"; do [ -d "$d" ] && app_res+=(-S "$d"); done

# A second "android" package (id 0x01) declaring the public attributes that android-all has and
# framework-res (API 29) lacks, at their real ids. Given as a second -I, aapt resolves e.g.
# <attr name="android:lStar"/> in androidx.core's ColorStateListItem styleable to 0x01010647,
# the id Robolectric's SDK 35 framework uses. aapt warns "entry index(...) is beyond type
# entryCount(...)" for every such lookup; those warnings are filtered below.
framework_extra=()
make_framework_extra() {
  local dir="$AND/framework-extra" known
  rm -rf "$dir"; mkdir -p "$dir/res/values" "$dir/cls"
  unzip_some "$FRAMEWORK_ATTRS_FROM" 'android/R$attr.class' -d "$dir/cls"
  known=$("$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null | sed -n 's/^ *spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u)
  javap -constants -cp "$dir/cls" 'android.R$attr' \
    | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' \
    | sort | join -v1 - <(echo "$known") \
    | awk 'BEGIN { print "<resources>" } { printf "  <attr name=\"%s\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $1, $2 } END { print "</resources>" }' \
    > "$dir/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$dir/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$dir/AndroidManifest.xml" -S "$dir/res" -F "$dir/framework-extra.apk"
  echo "android-res.sh: framework-extra.apk declares $(grep -c '<public' "$dir/res/values/attrs.xml") attributes newer than framework-res"
  framework_extra=(-I "$dir/framework-extra.apk")
}
if [ -n "$FRAMEWORK_ATTRS_FROM" ]; then make_framework_extra; fi

extra_pkgs=${EXTRA_PACKAGES//:/ }
echo "android-res.sh: aapt package (${#app_res[@]}/2 project res dirs, ${#aar_res[@]}/2 AAR res dirs)"
# -S order = precedence: project resources first, then AARs (first match wins).
# aapt writes the full R.java for the manifest package and for each project package in
# --extra-packages (same ids in all), and the final ids of everything to R.txt.
set +e
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  "${app_res[@]}" "${aar_res[@]}" \
  -I "$FRAMEWORK_RES" "${framework_extra[@]}" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  ${extra_pkgs:+--extra-packages "$EXTRA_PACKAGES"} \
  -J "$GEN" \
  --output-text-symbols "$AND" \
  -F "$AND/resources.ap_" > "$AND/aapt.log" 2>&1
rc=$?
set -e
grep -v -e 'is beyond type entryCount' -e 'ResTable_typeSpec entry count inconsistent' "$AND/aapt.log" >&2 || true
[ $rc -eq 0 ] || { echo "android-res.sh: aapt failed ($rc), full output in $AND/aapt.log" >&2; exit $rc; }

# R classes of the AAR packages, like AGP does: only the symbols listed in the AAR's own R.txt,
# with the final ids from the app's R.txt (aapt --extra-packages would give every AAR package
# the full R class: ~42k lines each; javac took 9.8 s instead of 1.5 s here)
write_r_class() {  # $1 = package, $2 = the AAR's R.txt
  local out="$GEN/${1//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk 'FNR == NR { keep[$2 " " $3] = 1; next } ($2 " " $3) in keep' "$2" "$AND/R.txt" \
    | sort -s -k2,2 \
    | awk -v pkg="$1" '
        BEGIN { print "/* Generated by tools/android-res.sh from R.txt. */"; print "package " pkg ";"; print ""; print "public final class R {"; print "  private R() {}" }
        {
          if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {"; print "    private " type "() {}" }
          value = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
          print "    public static final " $1 " " $3 " = " value ";"
        }
        END { if (type != "") print "  }"; print "}" }' > "$out"
}
OWN_R_SOURCES=${OWN_R_SOURCES:-}
for i in "${!aar_pkgs[@]}"; do
  # a package whose R.java the project keeps in its own sources gets no generated twin
  if [ -n "$OWN_R_SOURCES" ] && [ -f "$OWN_R_SOURCES/${aar_pkgs[$i]//.//}/R.java" ]; then continue; fi
  write_r_class "${aar_pkgs[$i]}" "${aar_rtxt[$i]}"
done

echo "android-res.sh: wrote $AND/resources.ap_ and $(find "$GEN" -name R.java | wc -l) R.java files"
