#!/bin/sh
# Build step run by Maven (generate-sources): copies the app's sources that are in the build,
# unpacks the AAR libraries that maven-dependency-plugin copied to target/aar, puts their classes
# (and the one jar given) on the class path (target/classes) and links the app's and the libraries'
# resources with aapt.
# usage: prepare-android.sh <basedir> <build dir> <all sources: true|false> <jar for the class path>
#        [source paths left out of the build, relative to src/main/java; ignored when all is true]
set -e
cd "$1"
T=$2
ALL=$3
JAR=$4
shift 4
X=$T/aar-x
GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$X" "$GEN" "$T/classes"

rm -rf "$T/main-src"
cp -r src/main/java "$T/main-src"
if [ "$ALL" != true ]; then
  for p in "$@"; do
    rm -rf "$T/main-src/"$p
  done
fi

unzip -q -o "$JAR" -d "$T/classes"

resargs=""
pkgs=""
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar)
  d="$X/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$T/classes"; fi
    for j in "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
    done
    if [ -d "$d/res" ]; then
      # aapt of Android 10 reads these forms only, and knows no android:lStar (API 31): a local
      # attr of that name keeps the styleable's field
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then resargs="$resargs -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done

# The bindings read their toolbar id from the R of a barcode-reader library that no registry serves;
# aapt writes that R too (the same ids as the app's)
pkgs="$pkgs:info.androidhive.barcode"

assets=""
if [ -d src/main/assets ]; then assets="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $resargs \
  $assets -I "$FW" -J "$GEN" --extra-packages "${pkgs#:}" -F "$T/resources.ap_"
