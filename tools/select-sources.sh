#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources): links every file of src/main/java into
# target/selected-src except those under the paths given (the pom's build.excluded), so kotlinc and
# javac compile only what is in the build.
# usage: select-sources.sh <basedir> "<path> <path> ..."
set -euo pipefail
B="$1"; S="$B/src/main/java"; T="$B/target/selected-src"
rm -rf "$T"; mkdir -p "$T"
read -r -a excluded <<< "$(echo ${2:-})"
cd "$S"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | while read -r f; do
  for e in "${excluded[@]}"; do case "$f" in "$e"|"$e"/*) continue 2;; esac; done
  mkdir -p "$T/$(dirname "$f")"; ln -s "$S/$f" "$T/$f"
done
echo "select-sources: $(find "$T" -type l | wc -l) source files in the build"
