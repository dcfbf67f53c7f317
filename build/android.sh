#!/usr/bin/env bash
# Maven's generate-sources step (see pom.xml): puts the AAR libraries' classes on the class paths
# and runs Debian's aapt over the app's and the libraries' resources, making R for every package
# and the resource apk that Robolectric loads.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."

# $1: folder with one sub-folder per AAR (copy-dependencies), $2: the classes folder to fill
unpack() {
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for dir in "$1"/*/; do
    for aar in "$dir"*.aar; do
      [ -f "$aar" ] || continue
      if [ "$dir/.unpacked" -nt "$aar" ]; then continue; fi
      unzip -qo "$aar" -d "$dir"
      touch "$dir/.unpacked"
    done
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

res=(-S src/main/res)
packages=()
for dir in "$target"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects the aapt2 form <id name="x"/> in values files
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
  fi
  package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$package" ]; then packages+=("$package"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/generated-sources/aapt"
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${assets[@]}" -J "$target/generated-sources/aapt" -F "$target/app.ap_" \
  --extra-packages "$extra"
