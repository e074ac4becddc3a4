#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res/ to aapt) and runs Debian's aapt,
# which generates R for the app and the library packages and builds the resource apk Robolectric loads.
set -euo pipefail
FRAMEWORK_RES="${1:-/usr/share/android-framework-res/framework-res.apk}"
cd "$(dirname "$0")"
T=target
AP="$T/im.ap_"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/generated-sources/r"
if [ -f "$AP" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build-res.sh $T/aars -newer "$AP" 2>/dev/null | head -1)" ]; then
  exit 0
fi
resdirs=()
packages=()
for scope in main test; do
  [ -d "$T/aars/$scope" ] || continue
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  while IFS= read -r aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      resdirs+=(-S "$dir/res")
    fi
    if [ "$scope" = main ] && [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done < <(find "$T/aars/$scope" -name '*.aar' | sort)
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$T/r.new"; mkdir -p "$T/r.new"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  -S src/main/res "${resdirs[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets) ${extra:+--extra-packages "$extra"} \
  -J "$T/r.new" -F "$AP"
rm -rf "$T/generated-sources/r"; mv "$T/r.new" "$T/generated-sources/r"
