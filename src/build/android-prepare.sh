#!/usr/bin/env bash
# Android part of the Maven build, run by exec-maven-plugin in generate-sources:
#  1. explodes every AAR listed in $OUT/aar/main.path and $OUT/aar/test.path (written by
#     maven-dependency-plugin build-classpath in initialize) into $OUT/aar/exploded/<name>/ and
#     rewrites the few aapt2-only forms in their res/ that aapt v1 rejects;
#  2. puts each AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor);
#  3. runs Debian's aapt (v1) over src/main/res + every AAR's res against framework-res.apk (API 29):
#       $OUT/generated-sources/r/**/R.java   R of the app package and of every library package
#       $OUT/resources.ap_                   resource apk that Robolectric loads (test_config.properties)
# Steps 2 and 3 are skipped when their inputs did not change, so a second `mvn test` recompiles nothing.
# Usage: android-prepare.sh <project basedir> <project build dir>
set -euo pipefail
BASEDIR=${1:?basedir}
OUT=${2:?build dir}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
EXPLODED=$OUT/aar/exploded
STAMPS=$OUT/aar/stamps
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$EXPLODED" "$STAMPS"

# AARs are built with aapt2; rewrite the value forms that aapt v1 rejects:
#  <id name="x"/>                         -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format="..." name="android:x"/>  -> <attr name="android:x"/>     ("Attribute android:x has already been defined")
#  ="@id/x" outside values/               -> ="@+id/x"                    (aapt v1 rejects forward references)
sanitize_res() { # <exploded dir>
  local f
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | while IFS= read -r -d '' f; do
    sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      "$f"
  done
  find "$1/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
  # opt-in, off by default: AAR_DROP_RES_ABOVE_API=29 deletes AAR res folders qualified -vNN with NN > 29
  if [ -n "${AAR_DROP_RES_ABOVE_API:-}" ]; then
    for f in "$1"/res/*-v[0-9]*; do
      [ -d "$f" ] || continue
      local api=${f##*-v}; api=${api%%-*}
      if [[ $api =~ ^[0-9]+$ ]] && [ "$api" -gt "$AAR_DROP_RES_ABOVE_API" ]; then rm -rf "$f"; fi
    done
  fi
}

# name of an exploded AAR: <last group segment>_<artifact>-<version>, from its path in the local repo
aar_name() { echo "$(basename "$(dirname "$(dirname "$(dirname "$1")")")")_$(basename "$1" .aar)"; }

explode() { # <aar file> -> prints the exploded dir
  local f=$1 d
  d=$EXPLODED/$(aar_name "$f")
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unpack "$f" "$d"
    sanitize_res "$d"
    touch "$d/.done"
  fi
  echo "$d"
}

# unzip is quicker than starting a JVM per archive; jar (always there with the JDK) otherwise
unpack() { # <zip> <dest dir>
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# stamps of extracted classes are void once target/classes (or test-classes) was deleted and made anew
check_classes_dir() { # <classes dir> <suffix>
  mkdir -p "$1"
  local id; id=$(stat -c %i "$1")
  if [ "$(cat "$STAMPS/dir.$2" 2>/dev/null)" != "$id" ]; then rm -f "$STAMPS"/*."$2"; echo "$id" > "$STAMPS/dir.$2"; fi
}

extract_classes() { # <exploded dir> <classes dir> <stamp>
  local d=$1 dest=$2 stamp=$3 j
  if [ -f "$stamp" ] && [ ! "$d/.done" -nt "$stamp" ]; then return 0; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unpack "$j" "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  touch "$stamp"
}

read_path() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }

# a changed set of AARs (a library removed or downgraded) would leave stale classes behind: start afresh
for kind in main test; do
  dir=$OUT/classes; [ $kind = test ] && dir=$OUT/test-classes
  if [ -f "$OUT/aar/$kind.path.last" ] && ! cmp -s "$OUT/aar/$kind.path" "$OUT/aar/$kind.path.last"; then
    echo "AARs ($kind) changed: clearing $dir"; rm -rf "$dir"
  fi
done
check_classes_dir "$OUT/classes" main
check_classes_dir "$OUT/test-classes" test
main_dirs=()
while IFS= read -r f; do
  d=$(explode "$f"); main_dirs+=("$d")
  extract_classes "$d" "$OUT/classes" "$STAMPS/$(basename "$d").main"
done < <(read_path "$OUT/aar/main.path")
while IFS= read -r f; do
  d=$(explode "$f")
  extract_classes "$d" "$OUT/test-classes" "$STAMPS/$(basename "$d").test"
done < <(read_path "$OUT/aar/test.path")

cp "$OUT/aar/main.path" "$OUT/aar/main.path.last"; cp "$OUT/aar/test.path" "$OUT/aar/test.path.last"

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)

# -S order is precedence: the first -S wins in aapt v1 (later ones are overlays; --auto-add-overlay
# adds what only they define). The app comes first, then the AARs in Maven's resolution order.
res_args=(-S "$APP_RES")
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args+=(-A "$APP_ASSETS")
pkgs=()
for d in "${main_dirs[@]}"; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [[ " ${pkgs[*]-} " != *" $pkg "* ]]; then pkgs+=("$pkg"); fi
  fi
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
done
extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")

cmd=(aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK"
     "${res_args[@]}" "${asset_args[@]}" "${extra[@]}")

# up to date when the same command ran before and no input file is newer than the apk
printf '%s\n' "${cmd[@]}" > "$OUT/aar/aapt.cmd.new"
if [ -f "$APK" ] && [ -d "$GEN" ] && cmp -s "$OUT/aar/aapt.cmd.new" "$OUT/aar/aapt.cmd" \
   && [ -z "$(find "$MANIFEST" "$APP_RES" "${APP_ASSETS}" "$BASEDIR/src/build" -newer "$APK" -print -quit 2>/dev/null)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi

rm -rf "$OUT/aar/r.new"; mkdir -p "$OUT/aar/r.new" "$GEN"
echo "aapt package: app ($app_pkg) + ${#pkgs[@]} library packages, $(( ${#res_args[@]} / 2 )) res folders"
"${cmd[@]}" -J "$OUT/aar/r.new" -F "$APK"
# replace only the R.java files whose text changed, so javac sees no change when ids did not move
(cd "$OUT/aar/r.new" && find . -name R.java) | while IFS= read -r r; do
  if ! cmp -s "$OUT/aar/r.new/$r" "$GEN/$r"; then mkdir -p "$(dirname "$GEN/$r")"; cp "$OUT/aar/r.new/$r" "$GEN/$r"; fi
done
(cd "$GEN" && find . -name R.java) | while IFS= read -r r; do [ -f "$OUT/aar/r.new/$r" ] || rm -f "$GEN/$r"; done
rm -rf "$OUT/aar/r.new"
mv "$OUT/aar/aapt.cmd.new" "$OUT/aar/aapt.cmd"
